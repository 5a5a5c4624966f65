/*
 * Supplies DirectMessagingService for Dagger: get() resolves the DirectMessagesApi provider and
 * hands the result to ServiceModule.provideDirectMessagingService, rejecting a null return.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.DirectMessagesApi;
import com.pelbetra.base.services.DirectMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDirectMessagingServiceFactory implements Factory<DirectMessagingService> {
  private final ServiceModule module;

  private final Provider<DirectMessagesApi> directMessagesApiProvider;

  public ServiceModule_ProvideDirectMessagingServiceFactory(ServiceModule module,
      Provider<DirectMessagesApi> directMessagesApiProvider) {
    this.module = module;
    this.directMessagesApiProvider = directMessagesApiProvider;
  }

  @Override
  public DirectMessagingService get() {
    // The API is fetched on each call rather than at construction, and no service is cached here,
    // so repeated calls build a new service through the module each time.
    return provideDirectMessagingService(module, directMessagesApiProvider.get());
  }

  public static ServiceModule_ProvideDirectMessagingServiceFactory create(ServiceModule module,
      Provider<DirectMessagesApi> directMessagesApiProvider) {
    return new ServiceModule_ProvideDirectMessagingServiceFactory(module, directMessagesApiProvider);
  }

  public static DirectMessagingService provideDirectMessagingService(ServiceModule instance,
      DirectMessagesApi directMessagesApi) {
    // Static so the module method can be invoked with a ready API instance without a factory; a
    // null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectMessagingService(directMessagesApi));
  }
}
