/*
 * Supplies a CommunityApi produced by ApiModule.providesCommunityApi from a Retrofit. The module
 * and the Retrofit provider are captured at construction and combined on each get(). The static
 * helper lets a caller with a Retrofit in hand bypass the factory object.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.CommunityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesCommunityApiFactory implements Factory<CommunityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesCommunityApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommunityApi get() {
    // Each call obtains Retrofit again and runs the module again, since this class stores no API.
    return providesCommunityApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesCommunityApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesCommunityApiFactory(module, retrofitProvider);
  }

  public static CommunityApi providesCommunityApi(ApiModule instance, Retrofit retrofit) {
    // The module must return a non-null CommunityApi or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providesCommunityApi(retrofit));
  }
}
