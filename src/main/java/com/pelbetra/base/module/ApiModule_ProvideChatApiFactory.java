/*
 * Dagger factory for ChatsApi, reached through the module method provideChatApi. get() reads
 * Retrofit from retrofitProvider and forwards both to the module. No instance is kept, so each
 * call makes a new proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ChatsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChatApiFactory implements Factory<ChatsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideChatApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ChatsApi get() {
        // If the Retrofit provider throws, the module is never called.
        return provideChatApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideChatApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideChatApiFactory(module, retrofitProvider);
    }

    public static ChatsApi provideChatApi(ApiModule instance, Retrofit retrofit) {
        // A null ChatsApi throws instead of being handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideChatApi(retrofit));
    }
}
