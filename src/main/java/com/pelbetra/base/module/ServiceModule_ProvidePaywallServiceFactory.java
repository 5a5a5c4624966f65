/*
 * Supplies PaywallService for Dagger by resolving the PaywallApi provider on each get() and
 * passing it to ServiceModule.providePaywallService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PaywallApi;
import com.pelbetra.base.services.PaywallService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePaywallServiceFactory implements Factory<PaywallService> {
  private final ServiceModule module;

  private final Provider<PaywallApi> paywallApiProvider;

  public ServiceModule_ProvidePaywallServiceFactory(ServiceModule module,
      Provider<PaywallApi> paywallApiProvider) {
    this.module = module;
    this.paywallApiProvider = paywallApiProvider;
  }

  @Override
  public PaywallService get() {
    // The API is fetched at call time, and every call goes through the module again; no service is
    // kept by this class.
    return providePaywallService(module, paywallApiProvider.get());
  }

  public static ServiceModule_ProvidePaywallServiceFactory create(ServiceModule module,
      Provider<PaywallApi> paywallApiProvider) {
    return new ServiceModule_ProvidePaywallServiceFactory(module, paywallApiProvider);
  }

  public static PaywallService providePaywallService(ServiceModule instance, PaywallApi paywallApi) {
    // Static so a ready PaywallApi can be used without a factory; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePaywallService(paywallApi));
  }
}
