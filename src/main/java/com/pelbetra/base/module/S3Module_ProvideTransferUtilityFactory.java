/*
 * Supplies the TransferUtility by taking the AmazonS3 client from its provider and passing it to
 * S3Module.provideTransferUtility, which binds the client to the module's Context. Both upload
 * helper factories draw on this output. Whichever client the AmazonS3 factory returns, the
 * accelerated AWS client or the custom-endpoint client, is the one every transfer goes through.
 */
package com.pelbetra.base.module;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S3Module_ProvideTransferUtilityFactory implements Factory<TransferUtility> {
  private final S3Module module;

  private final Provider<AmazonS3> clientProvider;

  public S3Module_ProvideTransferUtilityFactory(
      S3Module module,
      Provider<AmazonS3> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TransferUtility get() {
    return provideTransferUtility(module, clientProvider.get());
  }

  public static S3Module_ProvideTransferUtilityFactory create(
      S3Module module,
      Provider<AmazonS3> clientProvider) {
    return new S3Module_ProvideTransferUtilityFactory(module, clientProvider);
  }

  public static TransferUtility provideTransferUtility(
      S3Module instance, AmazonS3 client) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferUtility(client));
  }
}
