/*
 * Dagger factory for FeedBannersApi. get() takes Retrofit from retrofitProvider and calls
 * ApiModule.provideFeedBannersApi with it. Nothing is cached in this class, so each get() produces
 * a new proxy from Retrofit.create.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.FeedBannersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeedBannersApiFactory implements Factory<FeedBannersApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideFeedBannersApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FeedBannersApi get() {
        // The Retrofit provider is consulted on every call.
        return provideFeedBannersApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideFeedBannersApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideFeedBannersApiFactory(module, retrofitProvider);
    }

    public static FeedBannersApi provideFeedBannersApi(ApiModule instance, Retrofit retrofit) {
        // A null FeedBannersApi throws here instead of reaching its injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideFeedBannersApi(retrofit));
    }
}
