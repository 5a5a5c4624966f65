/*
 * Provides an ActivitiesApi through ApiModule.providesActivitiesApi, given a Retrofit. The factory
 * stores the module and a Retrofit provider and combines them only when get() is called. The
 * static helper serves callers that already hold both parts.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ActivitiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesActivitiesApiFactory implements Factory<ActivitiesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesActivitiesApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivitiesApi get() {
    // Every call requests Retrofit again and builds through the module again; this class keeps no
    // result between calls.
    return providesActivitiesApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesActivitiesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesActivitiesApiFactory(module, retrofitProvider);
  }

  public static ActivitiesApi providesActivitiesApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesActivitiesApi(retrofit));
  }
}
