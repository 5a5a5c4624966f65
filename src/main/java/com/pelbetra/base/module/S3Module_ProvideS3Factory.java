/*
 * Supplies the S3 helper by resolving the Config and TransferUtility providers and passing both to
 * S3Module.provideS3, which builds it from the configured bucket and that utility. It mirrors the
 * AWSMediaUpload factory and draws on the same two inputs. Under the module's singleton scope,
 * both helpers therefore act on the same bucket through the same TransferUtility.
 */
package com.pelbetra.base.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.rx.S3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S3Module_ProvideS3Factory implements Factory<S3> {
  private final S3Module module;

  private final Provider<Config> configProvider;

  private final Provider<TransferUtility> transferUtilityProvider;

  public S3Module_ProvideS3Factory(
      S3Module module,
      Provider<Config> configProvider,
      Provider<TransferUtility> transferUtilityProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.transferUtilityProvider = transferUtilityProvider;
  }

  @Override
  public S3 get() {
    return provideS3(module, configProvider.get(), transferUtilityProvider.get());
  }

  public static S3Module_ProvideS3Factory create(
      S3Module module,
      Provider<Config> configProvider,
      Provider<TransferUtility> transferUtilityProvider) {
    return new S3Module_ProvideS3Factory(module, configProvider, transferUtilityProvider);
  }

  public static S3 provideS3(
      S3Module instance, Config config, TransferUtility transferUtility) {
    // A null S3 from the module becomes a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideS3(config, transferUtility));
  }
}
