/*
 * Supplies AbilitiesService objects to the dependency graph by resolving an AbilitiesApi and
 * passing it to ServiceModule.provideAbilitesService. The class caches nothing, so each get()
 * resolves the API again and calls the module method again.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.AbilitiesApi;
import com.pelbetra.base.services.AbilitiesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAbilitesServiceFactory implements Factory<AbilitiesService> {
  private final ServiceModule module;

  private final Provider<AbilitiesApi> abilitiesApiProvider;

  public ServiceModule_ProvideAbilitesServiceFactory(
      ServiceModule module, Provider<AbilitiesApi> abilitiesApiProvider) {
    this.module = module;
    this.abilitiesApiProvider = abilitiesApiProvider;
  }

  @Override
  public AbilitiesService get() {
    return provideAbilitesService(module, abilitiesApiProvider.get());
  }

  public static ServiceModule_ProvideAbilitesServiceFactory create(
      ServiceModule module, Provider<AbilitiesApi> abilitiesApiProvider) {
    return new ServiceModule_ProvideAbilitesServiceFactory(module, abilitiesApiProvider);
  }

  /**
   * Being static, this can be called with an already resolved AbilitiesApi, bypassing the
   * provider. checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null.
   */
  public static AbilitiesService provideAbilitesService(ServiceModule instance,
      AbilitiesApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideAbilitesService(api));
  }
}
