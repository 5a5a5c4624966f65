/*
 * Supplies a Retrofit.Builder for injection by taking a Config and a Gson from their providers and
 * passing both to RetrofitModule.defaultBuilder. Each get call asks the providers again and calls
 * the module again, so this factory caches nothing and any reuse depends on the providers.
 */
package com.pelbetra.base.module;

import com.google.gson.Gson;
import com.pelbetra.base.client.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_DefaultBuilderFactory implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<Config> configProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_DefaultBuilderFactory(
      RetrofitModule module,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return defaultBuilder(module, configProvider.get(), gsonProvider.get());
  }

  public static RetrofitModule_DefaultBuilderFactory create(
      RetrofitModule module,
      Provider<Config> configProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitModule_DefaultBuilderFactory(module, configProvider, gsonProvider);
  }

  public static Retrofit.Builder defaultBuilder(
      RetrofitModule instance, Config config, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(instance.defaultBuilder(config, gson));
  }
}
