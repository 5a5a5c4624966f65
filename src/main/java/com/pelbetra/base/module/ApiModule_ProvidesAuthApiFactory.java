/*
 * Obtains an AuthApi from ApiModule.providesAuthApi, using a Retrofit pulled from its provider.
 * Construction through create() only stores references. The work is done in get() or in the static
 * helper.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesAuthApiFactory implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesAuthApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    // No caching here: each call fetches Retrofit and runs the module method once.
    return providesAuthApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesAuthApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesAuthApiFactory(module, retrofitProvider);
  }

  public static AuthApi providesAuthApi(ApiModule instance, Retrofit retrofit) {
    // Null from the module is not allowed and raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthApi(retrofit));
  }
}
