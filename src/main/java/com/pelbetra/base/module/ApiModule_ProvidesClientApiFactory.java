/*
 * Builds a ClientApi by passing a Retrofit to ApiModule.providesClientApi. The constructor and
 * create() only keep the module and a Retrofit provider. get() resolves the Retrofit, and the
 * static helper takes one directly.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ClientApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesClientApiFactory implements Factory<ClientApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesClientApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientApi get() {
    // Looks up Retrofit and calls the module afresh on every get(); nothing is reused.
    return providesClientApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesClientApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesClientApiFactory(module, retrofitProvider);
  }

  public static ClientApi providesClientApi(ApiModule instance, Retrofit retrofit) {
    // A null return from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesClientApi(retrofit));
  }
}
