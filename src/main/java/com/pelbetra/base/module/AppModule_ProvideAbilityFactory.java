/*
 * Supplies an Ability by passing an AbilitiesService from its provider to
 * AppModule.provideAbility. create() stores the module and the provider, and get() combines them
 * on demand. The static helper takes a ready AbilitiesService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.services.AbilitiesService;
import com.pelbetra.base.utils.Ability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAbilityFactory implements Factory<Ability> {
  private final AppModule module;

  private final Provider<AbilitiesService> abilitiesServiceProvider;

  public AppModule_ProvideAbilityFactory(AppModule module,
      Provider<AbilitiesService> abilitiesServiceProvider) {
    this.module = module;
    this.abilitiesServiceProvider = abilitiesServiceProvider;
  }

  @Override
  public Ability get() {
    // Resolves the service and calls the module on every get(); this class caches nothing.
    return provideAbility(module, abilitiesServiceProvider.get());
  }

  public static AppModule_ProvideAbilityFactory create(AppModule module,
      Provider<AbilitiesService> abilitiesServiceProvider) {
    return new AppModule_ProvideAbilityFactory(module, abilitiesServiceProvider);
  }

  public static Ability provideAbility(AppModule instance, AbilitiesService abilitiesService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAbility(abilitiesService));
  }
}
