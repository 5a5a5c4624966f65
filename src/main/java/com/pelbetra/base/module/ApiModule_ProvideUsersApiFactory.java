/*
 * Yields a UsersApi by handing a Retrofit to ApiModule.provideUsersApi. create() and the
 * constructor store the module and a Retrofit provider, and get() joins them. The static method
 * needs only the module and a ready Retrofit.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.UsersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUsersApiFactory implements Factory<UsersApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUsersApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersApi get() {
    // Fetches Retrofit anew on each call and asks the module again; no value is kept here.
    return provideUsersApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUsersApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUsersApiFactory(module, retrofitProvider);
  }

  public static UsersApi provideUsersApi(ApiModule instance, Retrofit retrofit) {
    // A null UsersApi from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUsersApi(retrofit));
  }
}
