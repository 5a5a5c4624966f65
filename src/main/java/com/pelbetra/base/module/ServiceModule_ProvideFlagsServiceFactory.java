/*
 * Supplies FlagsService for Dagger: get() resolves a PostsApi and an AnalyticsService from their
 * providers and passes both to ServiceModule.provideFlagsService, whose result must not be null.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.FlagsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFlagsServiceFactory implements Factory<FlagsService> {
  private final ServiceModule module;

  private final Provider<PostsApi> postsApiProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvideFlagsServiceFactory(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.postsApiProvider = postsApiProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FlagsService get() {
    // PostsApi is requested before AnalyticsService, matching argument order. Neither is fetched
    // until get() runs, and every call builds a new service through the module.
    return provideFlagsService(module, postsApiProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvideFlagsServiceFactory create(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new ServiceModule_ProvideFlagsServiceFactory(module, postsApiProvider, analyticsServiceProvider);
  }

  public static FlagsService provideFlagsService(ServiceModule instance, PostsApi postsApi,
      AnalyticsService analyticsService) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a
    // FlagsService is always returned when this completes.
    return Preconditions.checkNotNullFromProvides(instance.provideFlagsService(postsApi, analyticsService));
  }
}
