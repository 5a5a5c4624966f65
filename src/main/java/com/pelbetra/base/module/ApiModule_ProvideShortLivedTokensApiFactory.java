/*
 * Supplies a ShortLivedTokensApi built by ApiModule.provideShortLivedTokensApi from a Retrofit.
 * The factory keeps the module and a Retrofit provider and combines them in get(). The static
 * helper performs the same step for a caller that already holds a Retrofit.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ShortLivedTokensApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideShortLivedTokensApiFactory implements Factory<ShortLivedTokensApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideShortLivedTokensApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShortLivedTokensApi get() {
    // This class holds no cached API, so every call goes back to the provider and the module.
    return provideShortLivedTokensApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideShortLivedTokensApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideShortLivedTokensApiFactory(module, retrofitProvider);
  }

  public static ShortLivedTokensApi provideShortLivedTokensApi(ApiModule instance,
      Retrofit retrofit) {
    // The module must return non-null; a null value ends in NullPointerException rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideShortLivedTokensApi(retrofit));
  }
}
