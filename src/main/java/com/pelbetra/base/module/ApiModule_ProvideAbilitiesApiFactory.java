/*
 * Dagger factory for AbilitiesApi. get() asks retrofitProvider for Retrofit and passes it with the
 * stored ApiModule to provideAbilitiesApi. Nothing is cached here, so each get() runs
 * Retrofit.create again.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.AbilitiesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAbilitiesApiFactory implements Factory<AbilitiesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideAbilitiesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AbilitiesApi get() {
        // Retrofit is fetched first, so a failing provider stops before the module runs.
        return provideAbilitiesApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideAbilitiesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideAbilitiesApiFactory(module, retrofitProvider);
    }

    public static AbilitiesApi provideAbilitiesApi(ApiModule instance, Retrofit retrofit) {
        // A null from the module throws rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideAbilitiesApi(retrofit));
    }
}
