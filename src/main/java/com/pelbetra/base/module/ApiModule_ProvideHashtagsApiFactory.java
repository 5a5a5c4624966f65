/*
 * Dagger factory for HashtagsApi. It forwards a Retrofit from retrofitProvider, together with the
 * stored ApiModule, to provideHashtagsApi. This class caches nothing, so each get() produces a new
 * service proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.HashtagsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideHashtagsApiFactory implements Factory<HashtagsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideHashtagsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HashtagsApi get() {
        // Retrofit is resolved before the module runs, so a provider error ends the call here.
        return provideHashtagsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideHashtagsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideHashtagsApiFactory(module, retrofitProvider);
    }

    public static HashtagsApi provideHashtagsApi(ApiModule instance, Retrofit retrofit) {
        // A null HashtagsApi throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideHashtagsApi(retrofit));
    }
}
