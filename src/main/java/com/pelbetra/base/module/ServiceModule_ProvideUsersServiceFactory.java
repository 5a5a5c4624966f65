/*
 * Supplies a UsersService as a Dagger Factory from four dependencies: Preferences, a UsersApi, a
 * LanteniaDatabase and an AnalyticsService. get() fetches each from its provider and passes them
 * with the stored ServiceModule to provideUsersService. That method forwards them to the module in
 * the same order and throws a NullPointerException if the module returns null. This class keeps no
 * service between calls, so each get() repeats all four lookups.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.apis.UsersApi;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideUsersServiceFactory implements Factory<UsersService> {
  private final ServiceModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<UsersApi> usersApiProvider;

  private final Provider<LanteniaDatabase> databaseProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ServiceModule_ProvideUsersServiceFactory(ServiceModule module,
      Provider<Preferences> preferencesProvider, Provider<UsersApi> usersApiProvider,
      Provider<LanteniaDatabase> databaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.usersApiProvider = usersApiProvider;
    this.databaseProvider = databaseProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UsersService get() {
    // Preferences are resolved first and the analytics service last, following Java's
    // left-to-right argument evaluation. If an earlier provider throws, the later ones are not
    // asked.
    return provideUsersService(module, preferencesProvider.get(), usersApiProvider.get(), databaseProvider.get(), analyticsServiceProvider.get());
  }

  public static ServiceModule_ProvideUsersServiceFactory create(ServiceModule module,
      Provider<Preferences> preferencesProvider, Provider<UsersApi> usersApiProvider,
      Provider<LanteniaDatabase> databaseProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ServiceModule_ProvideUsersServiceFactory(module, preferencesProvider, usersApiProvider, databaseProvider, analyticsServiceProvider);
  }

  /**
   * Lets a caller that already holds all four values build the service without a factory instance
   * or providers.
   */
  public static UsersService provideUsersService(ServiceModule module, Preferences preferences,
      UsersApi usersApi, LanteniaDatabase database, AnalyticsService analyticsService) {
    return Preconditions.checkNotNullFromProvides(module.provideUsersService(preferences, usersApi, database, analyticsService));
  }
}
