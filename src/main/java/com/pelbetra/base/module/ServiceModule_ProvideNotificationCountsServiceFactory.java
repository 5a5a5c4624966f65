/*
 * Supplies NotificationCountsService for Dagger: get() resolves the NotificationCountsApi provider
 * and passes it to ServiceModule.provideNotificationCountsService, rejecting a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.NotificationCountsApi;
import com.pelbetra.base.services.NotificationCountsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideNotificationCountsServiceFactory implements Factory<NotificationCountsService> {
  private final ServiceModule module;

  /**
   * Held as a Provider rather than an instance, so the API is obtained only when get() is called.
   */
  private final Provider<NotificationCountsApi> notificationCountsApiProvider;

  public ServiceModule_ProvideNotificationCountsServiceFactory(ServiceModule module,
      Provider<NotificationCountsApi> notificationCountsApiProvider) {
    this.module = module;
    this.notificationCountsApiProvider = notificationCountsApiProvider;
  }

  @Override
  public NotificationCountsService get() {
    // Each call resolves the API again and makes the module build a new service, since nothing is
    // cached here.
    return provideNotificationCountsService(module, notificationCountsApiProvider.get());
  }

  public static ServiceModule_ProvideNotificationCountsServiceFactory create(
      ServiceModule module,
      Provider<NotificationCountsApi> notificationCountsApiProvider) {
    return new ServiceModule_ProvideNotificationCountsServiceFactory(module, notificationCountsApiProvider);
  }

  public static NotificationCountsService provideNotificationCountsService(ServiceModule instance,
      NotificationCountsApi notificationCountsApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationCountsService(notificationCountsApi));
  }
}
