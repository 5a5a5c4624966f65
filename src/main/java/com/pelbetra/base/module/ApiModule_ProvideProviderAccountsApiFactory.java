/*
 * Produces a ProviderAccountsApi by feeding a Retrofit to ApiModule.provideProviderAccountsApi.
 * The module and the Retrofit provider are fixed when the factory is built, either directly or
 * through create(). The static helper does the same work when a Retrofit is already at hand.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ProviderAccountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideProviderAccountsApiFactory implements Factory<ProviderAccountsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideProviderAccountsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProviderAccountsApi get() {
    // Nothing is cached: each get() fetches Retrofit and calls the module once.
    return provideProviderAccountsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideProviderAccountsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideProviderAccountsApiFactory(module, retrofitProvider);
  }

  public static ProviderAccountsApi provideProviderAccountsApi(ApiModule instance,
      Retrofit retrofit) {
    // Rejects a null result from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProviderAccountsApi(retrofit));
  }
}
