/*
 * Supplies PrecommunitiesService for Dagger: get() resolves the PrecommunitiesApi and TokenService
 * providers and passes both to ServiceModule.providePrecommunitiesService. Neither dependency is
 * resolved at construction, and a null result from the module is rejected.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PrecommunitiesApi;
import com.pelbetra.base.services.PrecommunitiesService;
import com.pelbetra.base.services.TokenService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePrecommunitiesServiceFactory implements Factory<PrecommunitiesService> {
  private final ServiceModule module;

  private final Provider<PrecommunitiesApi> precommunitiesApiProvider;

  /**
   * Resolved only inside get(), so any work to create the TokenService happens at that point
   * rather than when this factory is built.
   */
  private final Provider<TokenService> tokenServiceProvider;

  public ServiceModule_ProvidePrecommunitiesServiceFactory(ServiceModule module,
      Provider<PrecommunitiesApi> precommunitiesApiProvider,
      Provider<TokenService> tokenServiceProvider) {
    this.module = module;
    this.precommunitiesApiProvider = precommunitiesApiProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public PrecommunitiesService get() {
    // PrecommunitiesApi is requested before TokenService. Each call builds a new service through
    // the module, as nothing is cached here.
    return providePrecommunitiesService(module, precommunitiesApiProvider.get(), tokenServiceProvider.get());
  }

  public static ServiceModule_ProvidePrecommunitiesServiceFactory create(ServiceModule module,
      Provider<PrecommunitiesApi> precommunitiesApiProvider,
      Provider<TokenService> tokenServiceProvider) {
    return new ServiceModule_ProvidePrecommunitiesServiceFactory(module, precommunitiesApiProvider, tokenServiceProvider);
  }

  public static PrecommunitiesService providePrecommunitiesService(ServiceModule instance,
      PrecommunitiesApi precommunitiesApi, TokenService tokenService) {
    // checkNotNullFromProvides throws NullPointerException on a null from the module.
    return Preconditions.checkNotNullFromProvides(instance.providePrecommunitiesService(precommunitiesApi, tokenService));
  }
}
