/*
 * Supplies the AmazonS3 client by taking the Cognito credentials provider from its provider and
 * passing it to S3Module.provideAmazonS3, throwing a NullPointerException on a null result. The
 * credentials provider is fetched on every get, even though the module does not use it when a
 * custom S3 endpoint is configured.
 */
package com.pelbetra.base.module;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S3Module_ProvideAmazonS3Factory implements Factory<AmazonS3> {
  private final S3Module module;

  private final Provider<CognitoCachingCredentialsProvider> credentialsProviderProvider;

  public S3Module_ProvideAmazonS3Factory(
      S3Module module,
      Provider<CognitoCachingCredentialsProvider> credentialsProviderProvider) {
    this.module = module;
    this.credentialsProviderProvider = credentialsProviderProvider;
  }

  @Override
  public AmazonS3 get() {
    // Each call builds a new client unless the holder of this factory caches it.
    return provideAmazonS3(module, credentialsProviderProvider.get());
  }

  public static S3Module_ProvideAmazonS3Factory create(
      S3Module module,
      Provider<CognitoCachingCredentialsProvider> credentialsProviderProvider) {
    return new S3Module_ProvideAmazonS3Factory(module, credentialsProviderProvider);
  }

  public static AmazonS3 provideAmazonS3(
      S3Module instance, CognitoCachingCredentialsProvider credentialsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAmazonS3(credentialsProvider));
  }
}
