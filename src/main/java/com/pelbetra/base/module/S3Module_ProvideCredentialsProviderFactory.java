/*
 * Supplies the CognitoCachingCredentialsProvider by reading a Config from its provider and calling
 * S3Module.provideCredentialsProvider, which takes the pool id from that Config and fixes the
 * region. This is the start of the S3 chain. The AmazonS3 factory consumes its output, and the
 * transfer utility and both upload helpers then consume that client.
 */
package com.pelbetra.base.module;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.pelbetra.base.client.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S3Module_ProvideCredentialsProviderFactory implements Factory<CognitoCachingCredentialsProvider> {
  private final S3Module module;

  private final Provider<Config> configProvider;

  public S3Module_ProvideCredentialsProviderFactory(
      S3Module module,
      Provider<Config> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {
    return provideCredentialsProvider(module, configProvider.get());
  }

  public static S3Module_ProvideCredentialsProviderFactory create(
      S3Module module,
      Provider<Config> configProvider) {
    return new S3Module_ProvideCredentialsProviderFactory(module, configProvider);
  }

  public static CognitoCachingCredentialsProvider provideCredentialsProvider(
      S3Module instance, Config config) {
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsProvider(config));
  }
}
