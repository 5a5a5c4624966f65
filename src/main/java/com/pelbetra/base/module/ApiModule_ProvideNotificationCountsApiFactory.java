/*
 * Dagger factory for NotificationCountsApi. get() fetches the shared Retrofit from
 * retrofitProvider and passes it with the stored ApiModule to provideNotificationCountsApi.
 * Nothing is held between calls, so each get() runs Retrofit.create and returns a new proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.NotificationCountsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNotificationCountsApiFactory implements Factory<NotificationCountsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideNotificationCountsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationCountsApi get() {
        // The provider is read on every call; a failure there stops before the module.
        return provideNotificationCountsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideNotificationCountsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideNotificationCountsApiFactory(module, retrofitProvider);
    }

    public static NotificationCountsApi provideNotificationCountsApi(ApiModule instance, Retrofit retrofit) {
        // A null result from the module throws rather than reaching an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationCountsApi(retrofit));
    }
}
