/*
 * Supplies ActivitiesService by resolving ActivitiesApi from its provider and handing it to
 * ServiceModule.provideActivitiesService. The class stores the module and provider and caches no
 * result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.ActivitiesApi;
import com.pelbetra.base.services.ActivitiesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideActivitiesServiceFactory implements Factory<ActivitiesService> {
  private final ServiceModule module;

  private final Provider<ActivitiesApi> activitiesApiProvider;

  public ServiceModule_ProvideActivitiesServiceFactory(ServiceModule module,
      Provider<ActivitiesApi> activitiesApiProvider) {
    this.module = module;
    this.activitiesApiProvider = activitiesApiProvider;
  }

  @Override
  public ActivitiesService get() {
    return provideActivitiesService(module, activitiesApiProvider.get());
  }

  public static ServiceModule_ProvideActivitiesServiceFactory create(ServiceModule module,
      Provider<ActivitiesApi> activitiesApiProvider) {
    return new ServiceModule_ProvideActivitiesServiceFactory(module, activitiesApiProvider);
  }

  /**
   * The static entry point lets a caller pass an ActivitiesApi directly. A null returned by the
   * module method fails with a NullPointerException.
   */
  public static ActivitiesService provideActivitiesService(ServiceModule instance,
      ActivitiesApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivitiesService(api));
  }
}
