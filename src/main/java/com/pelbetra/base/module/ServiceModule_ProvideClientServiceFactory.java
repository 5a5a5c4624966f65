/*
 * Supplies ClientService by resolving ClientApi and TokenService from their providers and passing
 * them to ServiceModule.provideClientService. The factory keeps only the module and the two
 * providers and holds no built ClientService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ClientApi;
import com.pelbetra.base.services.ClientService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideClientServiceFactory implements Factory<ClientService> {
  private final ServiceModule module;

  private final Provider<ClientApi> clientApiProvider;

  private final Provider<TokenService> tokenServiceProvider;

  /**
   * Storing providers instead of instances defers building TokenService and ClientApi until the
   * first get().
   */
  public ServiceModule_ProvideClientServiceFactory(ServiceModule module,
      Provider<ClientApi> clientApiProvider, Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.clientApiProvider = clientApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public ClientService get() {
    // Each call resolves both providers, in the order ClientApi then TokenService, and invokes the
    // module method again.
    return provideClientService(module, clientApiProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvideClientServiceFactory create(ServiceModule module,
      Provider<ClientApi> clientApiProvider, Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvideClientServiceFactory(module, clientApiProvider, tokenServiceProvider);
  }

  /**
   * Being static, this lets a caller supply ClientApi and TokenService directly.
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static ClientService provideClientService(ServiceModule instance, ClientApi api,
      TokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientService(api, tokenService));
  }
}
