/*
 * Dagger factory for DirectMessagesApi, backed by the module method provideDirectMessagingApi.
 * Each get() pulls Retrofit from retrofitProvider and passes it with the stored module. This class
 * stores no result, so repeated calls create separate proxies.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.DirectMessagesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideDirectMessagingApiFactory implements Factory<DirectMessagesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideDirectMessagingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DirectMessagesApi get() {
        // Retrofit is resolved before the module runs; a provider failure ends the call here.
        return provideDirectMessagingApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideDirectMessagingApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideDirectMessagingApiFactory(module, retrofitProvider);
    }

    public static DirectMessagesApi provideDirectMessagingApi(ApiModule instance, Retrofit retrofit) {
        // A null return from the module throws rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDirectMessagingApi(retrofit));
    }
}
