/*
 * Dagger factory for PostsApi. It pairs the stored ApiModule with a Retrofit from retrofitProvider
 * and delegates to providePostsApi. Nothing is cached, so each get() yields a new proxy from
 * Retrofit.create.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PostsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePostsApiFactory implements Factory<PostsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidePostsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PostsApi get() {
        // Retrofit is resolved before the module, so a provider error ends the call here.
        return providePostsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvidePostsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidePostsApiFactory(module, retrofitProvider);
    }

    public static PostsApi providePostsApi(ApiModule instance, Retrofit retrofit) {
        // A null PostsApi throws rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.providePostsApi(retrofit));
    }
}
