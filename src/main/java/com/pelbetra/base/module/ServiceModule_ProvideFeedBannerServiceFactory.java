/*
 * Supplies FeedBannersService for Dagger by resolving the FeedBannersApi provider on each get()
 * and passing it to ServiceModule.provideFeedBannerService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.FeedBannersApi;
import com.pelbetra.base.services.FeedBannersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideFeedBannerServiceFactory implements Factory<FeedBannersService> {
  private final ServiceModule module;

  private final Provider<FeedBannersApi> feedBannersApiProvider;

  public ServiceModule_ProvideFeedBannerServiceFactory(ServiceModule module,
      Provider<FeedBannersApi> feedBannersApiProvider) {
    this.module = module;
    this.feedBannersApiProvider = feedBannersApiProvider;
  }

  @Override
  public FeedBannersService get() {
    // Each call obtains the API anew and invokes the module again; this class keeps no built
    // service.
    return provideFeedBannerService(module, feedBannersApiProvider.get());
  }

  /**
   * Equivalent to the constructor; both fields are final and set only once.
   */
  public static ServiceModule_ProvideFeedBannerServiceFactory create(ServiceModule module,
      Provider<FeedBannersApi> feedBannersApiProvider) {
    return new ServiceModule_ProvideFeedBannerServiceFactory(module, feedBannersApiProvider);
  }

  public static FeedBannersService provideFeedBannerService(ServiceModule instance,
      FeedBannersApi feedBannersApi) {
    // A null from the module method becomes a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedBannerService(feedBannersApi));
  }
}
