/*
 * Supplies a TokenService as a Dagger Factory by fetching an AuthApi, a Config and Preferences
 * from their providers. It passes them with the stored ServiceModule to provideTokenService, which
 * calls the module and refuses a null result. This class itself shares nothing between calls, so
 * each get() repeats the three lookups and the module call.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final ServiceModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<Config> configProvider;

  private final Provider<Preferences> preferencesProvider;

  public ServiceModule_ProvideTokenServiceFactory(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<Config> configProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TokenService get() {
    // Lookups follow argument order: auth api, then config, then preferences.
    return provideTokenService(module, authApiProvider.get(), configProvider.get(), preferencesProvider.get());
  }

  public static ServiceModule_ProvideTokenServiceFactory create(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<Config> configProvider,
      Provider<Preferences> preferencesProvider) {
    return new ServiceModule_ProvideTokenServiceFactory(module, authApiProvider, configProvider, preferencesProvider);
  }

  /**
   * Callers that already hold all three values can skip the providers and call this directly.
   */
  public static TokenService provideTokenService(ServiceModule module, AuthApi authApi,
      Config config, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenService(authApi, config, preferences));
  }
}
