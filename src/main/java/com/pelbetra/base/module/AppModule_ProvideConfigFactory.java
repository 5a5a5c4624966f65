/*
 * Returns the Config built by AppModule.provideConfig, which needs no other dependency besides the
 * module itself.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideConfigFactory implements Factory<Config> {
  private final AppModule module;

  public AppModule_ProvideConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideConfig(module);
  }

  public static AppModule_ProvideConfigFactory create(AppModule module) {
    return new AppModule_ProvideConfigFactory(module);
  }

  public static Config provideConfig(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfig());
  }
}
