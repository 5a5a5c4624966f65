/*
 * Dagger factory for PermissionSetsApi. get() asks retrofitProvider for Retrofit and passes it
 * with the stored ApiModule to providePermissionSetsApi. This class keeps no result, so repeated
 * get() calls each create a separate proxy.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PermissionSetsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePermissionSetsApiFactory implements Factory<PermissionSetsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvidePermissionSetsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PermissionSetsApi get() {
        // The Retrofit provider is consulted on each call rather than once at construction.
        return providePermissionSetsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvidePermissionSetsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvidePermissionSetsApiFactory(module, retrofitProvider);
    }

    public static PermissionSetsApi providePermissionSetsApi(ApiModule instance, Retrofit retrofit) {
        // A null PermissionSetsApi throws instead of being handed to an injection site.
        return Preconditions.checkNotNullFromProvides(instance.providePermissionSetsApi(retrofit));
    }
}
