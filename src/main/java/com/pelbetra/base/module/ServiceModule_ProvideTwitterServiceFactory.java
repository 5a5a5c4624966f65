/*
 * Supplies a TwitterService as a Dagger Factory that needs no other dependencies. get() simply
 * asks the stored ServiceModule through provideTwitterService, which throws if the module returns
 * null.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.services.TwitterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideTwitterServiceFactory implements Factory<TwitterService> {
  private final ServiceModule module;

  public ServiceModule_ProvideTwitterServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TwitterService get() {
    // No providers are involved, so the only state used is the module reference.
    return provideTwitterService(module);
  }

  public static ServiceModule_ProvideTwitterServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideTwitterServiceFactory(module);
  }

  public static TwitterService provideTwitterService(ServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTwitterService());
  }
}
