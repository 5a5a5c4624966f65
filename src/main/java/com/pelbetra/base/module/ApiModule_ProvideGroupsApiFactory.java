/*
 * Dagger factory for GroupsApi. get() reads Retrofit from retrofitProvider and hands it with the
 * stored module to provideGroupsApi. No result is stored, so each call builds another proxy
 * through Retrofit.create.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.GroupsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideGroupsApiFactory implements Factory<GroupsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideGroupsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GroupsApi get() {
        // The provider is queried on each call, not cached.
        return provideGroupsApi(this.module, this.retrofitProvider.get());
    }

    public static ApiModule_ProvideGroupsApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideGroupsApiFactory(module, retrofitProvider);
    }

    public static GroupsApi provideGroupsApi(ApiModule instance, Retrofit retrofit) {
        // A null GroupsApi throws rather than reaching injection.
        return Preconditions.checkNotNullFromProvides(instance.provideGroupsApi(retrofit));
    }
}
