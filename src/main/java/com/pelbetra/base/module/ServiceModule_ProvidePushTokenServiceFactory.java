/*
 * Supplies a PushTokensService as a Dagger Factory whose get() pulls four dependencies from their
 * providers: an AuthApi, a TokenService, a UsersService and Preferences. It passes them with the
 * ServiceModule to providePushTokenService, which forwards them to the module in the same order
 * and throws if the module returns null. No instance is kept, so each get() repeats all four
 * lookups and the module call.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.services.PushTokensService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePushTokenServiceFactory implements Factory<PushTokensService> {
  private final ServiceModule module;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The four providers are kept as given and not invoked here, so construction never triggers a
   * dependency lookup.
   */
  public ServiceModule_ProvidePushTokenServiceFactory(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<TokenService> tokenServiceProvider,
      Provider<UsersService> usersServiceProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PushTokensService get() {
    // Arguments are resolved left to right: auth api, token service, users service, then
    // preferences. If one provider throws, the later ones are never asked.
    return providePushTokenService(module, authApiProvider.get(), tokenServiceProvider.get(), usersServiceProvider.get(), preferencesProvider.get());
  }

  public static ServiceModule_ProvidePushTokenServiceFactory create(ServiceModule module,
      Provider<AuthApi> authApiProvider, Provider<TokenService> tokenServiceProvider,
      Provider<UsersService> usersServiceProvider, Provider<Preferences> preferencesProvider) {
    return new ServiceModule_ProvidePushTokenServiceFactory(module, authApiProvider, tokenServiceProvider, usersServiceProvider, preferencesProvider);
  }

  public static PushTokensService providePushTokenService(ServiceModule module, AuthApi authApi,
      TokenService tokenService, UsersService usersService, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.providePushTokenService(authApi, tokenService, usersService, preferences));
  }
}
