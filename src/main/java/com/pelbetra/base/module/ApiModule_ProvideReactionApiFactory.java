/*
 * Wraps ApiModule.provideReactionApi so that a ReactionApi can be requested without a Retrofit in
 * hand. get() obtains the Retrofit from the stored provider. create() and the constructor take the
 * same two arguments.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ReactionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideReactionApiFactory implements Factory<ReactionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideReactionApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReactionApi get() {
    // Retrofit is looked up on every call, and a new module call follows each time.
    return provideReactionApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideReactionApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideReactionApiFactory(module, retrofitProvider);
  }

  public static ReactionApi provideReactionApi(ApiModule instance, Retrofit retrofit) {
    // The module's result must not be null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionApi(retrofit));
  }
}
