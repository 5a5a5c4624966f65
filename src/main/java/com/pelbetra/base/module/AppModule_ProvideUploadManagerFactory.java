/*
 * Turns AppModule's upload-manager provider method into a Dagger Factory for UploadManager. The
 * module and three providers (upload service, media upload, analytics) are held as fields. Each
 * get() takes one value from each provider in that order and hands them to the static
 * provideUploadManager, which delegates to the module and rejects null. The static methods let a
 * component build the factory, or run the provision directly with values it already holds.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.rx.AWSMediaUpload;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.UploadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUploadManagerFactory implements Factory<UploadManager> {
  private final AppModule module;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<AWSMediaUpload> awsMediaUploadProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AppModule_ProvideUploadManagerFactory(AppModule module,
      Provider<UploadService> uploadServiceProvider,
      Provider<AWSMediaUpload> awsMediaUploadProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.uploadServiceProvider = uploadServiceProvider;
    this.awsMediaUploadProvider = awsMediaUploadProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UploadManager get() {
    // Each call re-resolves all three providers and calls the module again; this factory holds no
    // instance of its own.
    return provideUploadManager(module, uploadServiceProvider.get(), awsMediaUploadProvider.get(), analyticsServiceProvider.get());
  }

  public static AppModule_ProvideUploadManagerFactory create(AppModule module,
      Provider<UploadService> uploadServiceProvider,
      Provider<AWSMediaUpload> awsMediaUploadProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AppModule_ProvideUploadManagerFactory(module, uploadServiceProvider, awsMediaUploadProvider, analyticsServiceProvider);
  }

  public static UploadManager provideUploadManager(AppModule instance,
      UploadService uploadService, AWSMediaUpload awsMediaUpload,
      AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws if the module yields null, so a missing UploadManager fails
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadManager(uploadService, awsMediaUpload, analyticsService));
  }
}
