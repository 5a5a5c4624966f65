/*
 * Supplies LikesService for Dagger: get() resolves PostsApi and AnalyticsService from their
 * providers and passes them to ServiceModule.provideLikesService, rejecting a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.LikesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideLikesServiceFactory implements Factory<LikesService> {
  private final ServiceModule module;

  private final Provider<PostsApi> postsApiProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvideLikesServiceFactory(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.postsApiProvider = postsApiProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LikesService get() {
    // Providers are read in argument order, PostsApi then AnalyticsService, and only at call time.
    // Every call makes the module build a new service.
    return provideLikesService(module, postsApiProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvideLikesServiceFactory create(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    // Static alternative to the constructor that stores the same three references.
    return new ServiceModule_ProvideLikesServiceFactory(module, postsApiProvider, analyticsServiceProvider);
  }

  public static LikesService provideLikesService(ServiceModule instance, PostsApi postsApi,
      AnalyticsService analyticsService) {
    // Turns a null from the module into a NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideLikesService(postsApi, analyticsService));
  }
}
