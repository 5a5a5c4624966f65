/*
 * Supplies HashtagsService for Dagger: get() resolves the HashtagsApi provider and passes it to
 * ServiceModule.provideHashtagService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.HashtagsApi;
import com.pelbetra.base.services.HashtagsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideHashtagServiceFactory implements Factory<HashtagsService> {
  private final ServiceModule module;

  private final Provider<HashtagsApi> hashtagsApiProvider;

  public ServiceModule_ProvideHashtagServiceFactory(ServiceModule module,
      Provider<HashtagsApi> hashtagsApiProvider) {
    this.module = module;
    this.hashtagsApiProvider = hashtagsApiProvider;
  }

  @Override
  public HashtagsService get() {
    // The provider is read only when this runs, and since nothing is cached here, each call yields
    // a service built afresh by the module.
    return provideHashtagService(module, hashtagsApiProvider.get());
  }

  public static ServiceModule_ProvideHashtagServiceFactory create(ServiceModule module,
      Provider<HashtagsApi> hashtagsApiProvider) {
    return new ServiceModule_ProvideHashtagServiceFactory(module, hashtagsApiProvider);
  }

  public static HashtagsService provideHashtagService(ServiceModule instance,
      HashtagsApi hashtagsApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHashtagService(hashtagsApi));
  }
}
