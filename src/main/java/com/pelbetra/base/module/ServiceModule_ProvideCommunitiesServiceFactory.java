/*
 * Supplies CommunitiesService instances for Dagger. It holds the ServiceModule and five dependency
 * providers, and on each get() it resolves those providers and passes the results to the module's
 * provideCommunitiesService method. Nothing is resolved at construction, so dependencies are
 * fetched only when get() runs. The static provideCommunitiesService is the shared path that both
 * get() and outside callers use, and it rejects a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.apis.CommunityApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideCommunitiesServiceFactory implements Factory<CommunitiesService> {
  /**
   * The module's provideCommunitiesService method builds the service; this factory only gathers
   * its arguments.
   */
  private final ServiceModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommunityApi> communityApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<LanteniaDatabase> databaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvideCommunitiesServiceFactory(ServiceModule module,
      Provider<Preferences> preferencesProvider, Provider<CommunityApi> communityApiProvider,
      Provider<TokenService> tokenServiceProvider, Provider<LanteniaDatabase> databaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.communityApiProvider = communityApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.databaseProvider = databaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CommunitiesService get() {
    // No result is stored here, so every call asks all five providers again and builds a new
    // service through the module. Java evaluates the providers left to right, in the order
    // Preferences, CommunityApi, TokenService, LanteniaDatabase, AnalyticsService.
    return provideCommunitiesService(module, preferencesProvider.get(), communityApiProvider.get(), tokenServiceProvider.get(), databaseProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvideCommunitiesServiceFactory create(ServiceModule module,
      Provider<Preferences> preferencesProvider, Provider<CommunityApi> communityApiProvider,
      Provider<TokenService> tokenServiceProvider, Provider<LanteniaDatabase> databaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ServiceModule_ProvideCommunitiesServiceFactory(module, preferencesProvider, communityApiProvider, tokenServiceProvider, databaseProvider, analyticsServiceProvider);
  }

  public static CommunitiesService provideCommunitiesService(ServiceModule instance,
      Preferences preferences, CommunityApi communityApi, TokenService tokenService,
      LanteniaDatabase database, AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null CommunitiesService.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunitiesService(preferences, communityApi, tokenService, database, analyticsService));
  }
}
