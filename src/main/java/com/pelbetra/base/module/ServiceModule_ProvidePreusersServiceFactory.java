/*
 * Supplies a PreusersService as a Dagger Factory. get() resolves a PreusersApi and a TokenService
 * from their providers, then passes them with the stored ServiceModule to the static
 * providePreusersService, which calls the module and rejects a null result. Nothing is cached
 * here, so each get() resolves both dependencies afresh and runs the module method again.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PreusersApi;
import com.pelbetra.base.services.PreusersService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePreusersServiceFactory implements Factory<PreusersService> {
  private final ServiceModule module;

  private final Provider<PreusersApi> preusersApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Stores the references without checking them, so a null provider only shows up as a
   * NullPointerException once get() calls it.
   */
  public ServiceModule_ProvidePreusersServiceFactory(ServiceModule module,
      Provider<PreusersApi> preusersApiProvider, Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.preusersApiProvider = preusersApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public PreusersService get() {
    return providePreusersService(module, preusersApiProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvidePreusersServiceFactory create(ServiceModule module,
      Provider<PreusersApi> preusersApiProvider, Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvidePreusersServiceFactory(module, preusersApiProvider, tokenServiceProvider);
  }

  public static PreusersService providePreusersService(ServiceModule module,
      PreusersApi preusersApi, TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(module.providePreusersService(preusersApi, tokenService));
  }
}
