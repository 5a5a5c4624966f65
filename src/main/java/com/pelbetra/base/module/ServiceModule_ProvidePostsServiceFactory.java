/*
 * Supplies PostsService for Dagger from the ServiceModule and providers for PostsApi,
 * TokenService, UsersService and AnalyticsService. Each get() resolves those four in that order
 * and passes the values to ServiceModule.providePostsService. The static providePostsService is
 * shared by get() and outside callers and rejects a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PostsApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePostsServiceFactory implements Factory<PostsService> {
  private final ServiceModule module;

  private final Provider<PostsApi> postsApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * UsersService and TokenService are services in their own right, so resolving their providers
   * inside get() can first build them with their own dependencies.
   */
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvidePostsServiceFactory(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<TokenService> tokenServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.postsApiProvider = postsApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PostsService get() {
    // Providers are read left to right as written. No PostsService is cached, so each call builds
    // a new one through the module.
    return providePostsService(module, postsApiProvider.get(), tokenServiceProvider.get(), usersServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvidePostsServiceFactory create(ServiceModule module,
      Provider<PostsApi> postsApiProvider, Provider<TokenService> tokenServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ServiceModule_ProvidePostsServiceFactory(module, postsApiProvider, tokenServiceProvider, usersServiceProvider, analyticsServiceProvider);
  }

  public static PostsService providePostsService(ServiceModule instance, PostsApi postsApi,
      TokenService tokenService, UsersService usersService,
      AnalyticsService analyticsService) {
    // A null from the module method becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePostsService(postsApi, tokenService, usersService, analyticsService));
  }
}
