/*
 * Hands a Retrofit taken from its provider to ApiModule.providePreusersApi and returns the
 * resulting PreusersApi. A caller uses create() to get a factory and get() to obtain the API. The
 * static method serves callers that already have a Retrofit.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PreusersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePreusersApiFactory implements Factory<PreusersApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePreusersApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreusersApi get() {
    // Each call pulls a fresh value from retrofitProvider and asks the module again; this class
    // stores no result.
    return providePreusersApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePreusersApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePreusersApiFactory(module, retrofitProvider);
  }

  public static PreusersApi providePreusersApi(ApiModule instance, Retrofit retrofit) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePreusersApi(retrofit));
  }
}
