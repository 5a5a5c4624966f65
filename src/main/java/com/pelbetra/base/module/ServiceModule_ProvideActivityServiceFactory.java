/*
 * Supplies UserActivityService, not ActivitiesService, through
 * ServiceModule.provideActivityService. The class resolves UserActivityApi on each get() and keeps
 * no built instance itself.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.UserActivityApi;
import com.pelbetra.base.services.UserActivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideActivityServiceFactory implements Factory<UserActivityService> {
  private final ServiceModule module;

  private final Provider<UserActivityApi> userActivityApiProvider;

  public ServiceModule_ProvideActivityServiceFactory(ServiceModule module,
      Provider<UserActivityApi> userActivityApiProvider) {
    this.module = module;
    this.userActivityApiProvider = userActivityApiProvider;
  }

  @Override
  public UserActivityService get() {
    return provideActivityService(module, userActivityApiProvider.get());
  }

  public static ServiceModule_ProvideActivityServiceFactory create(ServiceModule module,
      Provider<UserActivityApi> userActivityApiProvider) {
    return new ServiceModule_ProvideActivityServiceFactory(module, userActivityApiProvider);
  }

  /**
   * The method keeps the module's name provideActivityService while returning UserActivityService.
   * checkNotNullFromProvides turns a null module result into a NullPointerException.
   */
  public static UserActivityService provideActivityService(ServiceModule instance,
      UserActivityApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityService(api));
  }
}
