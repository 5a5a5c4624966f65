/*
 * Supplies a ShortLivedTokensService as a Dagger Factory with a single dependency. get() asks the
 * ShortLivedTokensApi provider once per call and passes the result, with the stored ServiceModule,
 * to provideShortLivedTokensService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ShortLivedTokensApi;
import com.pelbetra.base.services.ShortLivedTokensService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideShortLivedTokensServiceFactory implements Factory<ShortLivedTokensService> {
  private final ServiceModule module;

  private final Provider<ShortLivedTokensApi> shortLivedTokensApiProvider;

  public ServiceModule_ProvideShortLivedTokensServiceFactory(ServiceModule module,
      Provider<ShortLivedTokensApi> shortLivedTokensApiProvider) {
    this.module = module;
    this.shortLivedTokensApiProvider = shortLivedTokensApiProvider;
  }

  @Override
  public ShortLivedTokensService get() {
    return provideShortLivedTokensService(module, shortLivedTokensApiProvider.get());
  }

  /**
   * Equivalent to the constructor, and neither checks its arguments, so a null module fails only
   * when get() reaches the module call.
   */
  public static ServiceModule_ProvideShortLivedTokensServiceFactory create(ServiceModule module,
      Provider<ShortLivedTokensApi> shortLivedTokensApiProvider) {
    return new ServiceModule_ProvideShortLivedTokensServiceFactory(module, shortLivedTokensApiProvider);
  }

  public static ShortLivedTokensService provideShortLivedTokensService(ServiceModule module,
      ShortLivedTokensApi shortLivedTokensApi) {
    // A null return from the module becomes a NullPointerException here instead of a null service
    // reaching its users.
    return Preconditions.checkNotNullFromProvides(module.provideShortLivedTokensService(shortLivedTokensApi));
  }
}
