/*
 * Dagger factory for BillingApi. It pairs the stored ApiModule with a Retrofit taken from
 * retrofitProvider and calls provideBillingApi. The class holds no cached result, so every get()
 * builds a fresh proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.BillingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBillingApiFactory implements Factory<BillingApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideBillingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BillingApi get() {
        // The provider is read on every call, not once in the constructor.
        return provideBillingApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideBillingApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideBillingApiFactory(module, retrofitProvider);
    }

    public static BillingApi provideBillingApi(ApiModule instance, Retrofit retrofit) {
        // A null result throws here and never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideBillingApi(retrofit));
    }
}
