/*
 * Supplies AWSMediaUpload by fetching the Config and the TransferUtility from their providers and
 * calling S3Module.AWSMediaUpload, which pairs the configured bucket with that utility. This
 * factory itself caches nothing, so each get builds a new AWSMediaUpload; the module's @Singleton
 * scope must be applied by whatever holds the factory. A null result raises a
 * NullPointerException.
 */
package com.pelbetra.base.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.rx.AWSMediaUpload;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S3Module_AWSMediaUploadFactory implements Factory<AWSMediaUpload> {
  private final S3Module module;

  private final Provider<Config> configProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  public S3Module_AWSMediaUploadFactory(
      S3Module module,
      Provider<Config> configProvider,
      Provider<TransferUtility> transferUtilityProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.transferUtilityProvider = transferUtilityProvider;
  }

  @Override
  public AWSMediaUpload get() {
    // Config is resolved before TransferUtility, and since both come from providers their scoping
    // is decided there.
    return AWSMediaUpload(module, configProvider.get(), transferUtilityProvider.get());
  }

  public static S3Module_AWSMediaUploadFactory create(
      S3Module module,
      Provider<Config> configProvider,
      Provider<TransferUtility> transferUtilityProvider) {
    return new S3Module_AWSMediaUploadFactory(module, configProvider, transferUtilityProvider);
  }

  public static AWSMediaUpload AWSMediaUpload(
      S3Module instance, Config config, TransferUtility transferUtility) {
    return Preconditions.checkNotNullFromProvides(instance.AWSMediaUpload(config, transferUtility));
  }
}
