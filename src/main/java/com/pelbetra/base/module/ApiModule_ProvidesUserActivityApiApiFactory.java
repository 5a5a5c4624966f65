/*
 * Returns a UserActivityApi created by ApiModule.providesUserActivityApiApi from a Retrofit. The
 * factory keeps the module and a Retrofit provider from create() or the constructor. It resolves
 * the Retrofit only when get() runs, and the static helper covers the case where a Retrofit is
 * already available.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.UserActivityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesUserActivityApiApiFactory implements Factory<UserActivityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesUserActivityApiApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserActivityApi get() {
    // Fetches a Retrofit from the provider on every call; no result is held between calls.
    return providesUserActivityApiApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesUserActivityApiApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesUserActivityApiApiFactory(module, retrofitProvider);
  }

  public static UserActivityApi providesUserActivityApiApi(ApiModule instance, Retrofit retrofit) {
    // Converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserActivityApiApi(retrofit));
  }
}
