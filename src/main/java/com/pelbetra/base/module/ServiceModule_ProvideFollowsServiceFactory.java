/*
 * Supplies FollowsService for Dagger by holding the ServiceModule plus providers for FollowsApi,
 * UsersService and AnalyticsService. On each get() it resolves the three providers in that order
 * and passes the values to ServiceModule.provideFollowsService. The static provideFollowsService
 * is the common path used by get() and rejects a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.FollowsApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFollowsServiceFactory implements Factory<FollowsService> {
  private final ServiceModule module;

  private final Provider<FollowsApi> followsApiProvider;

  /**
   * Another service is a dependency here, so resolving this provider inside get() may first build
   * a UsersService along with its own dependencies.
   */
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvideFollowsServiceFactory(ServiceModule module,
      Provider<FollowsApi> followsApiProvider, Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.followsApiProvider = followsApiProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FollowsService get() {
    // No instance is cached, so each call resolves all three providers and calls the module again.
    return provideFollowsService(module, followsApiProvider.get(), usersServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvideFollowsServiceFactory create(ServiceModule module,
      Provider<FollowsApi> followsApiProvider, Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ServiceModule_ProvideFollowsServiceFactory(module, followsApiProvider, usersServiceProvider, analyticsServiceProvider);
  }

  public static FollowsService provideFollowsService(ServiceModule instance, FollowsApi followsApi,
      UsersService usersService, AnalyticsService analyticsService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowsService(followsApi, usersService, analyticsService));
  }
}
