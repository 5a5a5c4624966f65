/*
 * Dagger factory for FollowsApi. It combines the stored ApiModule with a Retrofit fetched from
 * retrofitProvider and delegates to provideFollowsApi. The class keeps no instance, so every get()
 * yields a fresh proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.FollowsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFollowsApiFactory implements Factory<FollowsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideFollowsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FollowsApi get() {
        // Retrofit comes first; a failing provider stops the call before the module.
        return provideFollowsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideFollowsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideFollowsApiFactory(module, retrofitProvider);
    }

    public static FollowsApi provideFollowsApi(ApiModule instance, Retrofit retrofit) {
        // A null result throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideFollowsApi(retrofit));
    }
}
