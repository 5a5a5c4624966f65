/*
 * Supplies BillingService by resolving BillingApi and passing it to
 * ServiceModule.provideBillingSerrvice. The name is kept exactly as the module method spells it.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.BillingApi;
import com.pelbetra.base.services.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideBillingSerrviceFactory implements Factory<BillingService> {
  private final ServiceModule module;

  private final Provider<BillingApi> billingApiProvider;

  public ServiceModule_ProvideBillingSerrviceFactory(ServiceModule module,
      Provider<BillingApi> billingApiProvider) {
    this.module = module;
    this.billingApiProvider = billingApiProvider;
  }

  @Override
  public BillingService get() {
    // The API is fetched fresh on each call. Caching a single BillingService is left to whatever
    // wraps this factory.
    return provideBillingSerrvice(module, billingApiProvider.get());
  }

  public static ServiceModule_ProvideBillingSerrviceFactory create(ServiceModule module,
      Provider<BillingApi> billingApiProvider) {
    return new ServiceModule_ProvideBillingSerrviceFactory(module, billingApiProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null.
   */
  public static BillingService provideBillingSerrvice(ServiceModule instance, BillingApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingSerrvice(api));
  }
}
