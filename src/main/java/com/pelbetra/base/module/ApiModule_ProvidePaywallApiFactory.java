/*
 * Dagger factory for PaywallApi. It takes Retrofit from retrofitProvider and calls
 * ApiModule.providePaywallApi with the stored module. No instance is cached here, so every get()
 * builds a fresh proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PaywallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePaywallApiFactory implements Factory<PaywallApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidePaywallApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PaywallApi get() {
        // Retrofit is fetched first, so a provider failure never reaches the module.
        return providePaywallApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvidePaywallApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidePaywallApiFactory(module, retrofitProvider);
    }

    public static PaywallApi providePaywallApi(ApiModule instance, Retrofit retrofit) {
        // A null PaywallApi throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.providePaywallApi(retrofit));
    }
}
