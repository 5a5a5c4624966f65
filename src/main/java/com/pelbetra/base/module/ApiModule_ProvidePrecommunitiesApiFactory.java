/*
 * Supplies a PrecommunitiesApi by passing a Retrofit instance to
 * ApiModule.providePrecommunitiesApi. A caller builds the factory with create() and then calls
 * get() whenever it needs the API. The static providePrecommunitiesApi lets a caller that already
 * holds a Retrofit skip the factory.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PrecommunitiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePrecommunitiesApiFactory implements Factory<PrecommunitiesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePrecommunitiesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrecommunitiesApi get() {
    // Asks retrofitProvider for a Retrofit on every call, so this class caches no API object of
    // its own.
    return providePrecommunitiesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePrecommunitiesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePrecommunitiesApiFactory(module, retrofitProvider);
  }

  public static PrecommunitiesApi providePrecommunitiesApi(ApiModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrecommunitiesApi(retrofit));
  }
}
