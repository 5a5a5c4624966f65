/*
 * Returns the Preferences built by AppModule.providePreferences, which depends only on the
 * module's stored Context.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModule module;

  public AppModule_ProvidePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Preferences get() {
    // Every call asks the module again, which constructs a new Preferences object.
    return providePreferences(module);
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module) {
    return new AppModule_ProvidePreferencesFactory(module);
  }

  public static Preferences providePreferences(AppModule instance) {
    // A null return from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences());
  }
}
