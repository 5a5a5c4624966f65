/*
 * Supplies a PermissionSetsService as a Dagger Factory with one dependency. A PermissionSetsApi is
 * fetched from its provider on every get() and handed with the stored ServiceModule to
 * providesPermissionSetsService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.PermissionSetsApi;
import com.pelbetra.base.services.PermissionSetsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesPermissionSetsServiceFactory implements Factory<PermissionSetsService> {
  private final ServiceModule module;

  private final Provider<PermissionSetsApi> permissionSetsApiProvider;

  /**
   * The module and provider are stored as given, and neither is called until get().
   */
  public ServiceModule_ProvidesPermissionSetsServiceFactory(ServiceModule module,
      Provider<PermissionSetsApi> permissionSetsApiProvider) {
    this.module = module;
    this.permissionSetsApiProvider = permissionSetsApiProvider;
  }

  @Override
  public PermissionSetsService get() {
    return providesPermissionSetsService(module, permissionSetsApiProvider.get());
  }

  public static ServiceModule_ProvidesPermissionSetsServiceFactory create(ServiceModule module,
      Provider<PermissionSetsApi> permissionSetsApiProvider) {
    return new ServiceModule_ProvidesPermissionSetsServiceFactory(module, permissionSetsApiProvider);
  }

  public static PermissionSetsService providesPermissionSetsService(ServiceModule module,
      PermissionSetsApi permissionSetsApi) {
    // A null from the module is turned into a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(module.providesPermissionSetsService(permissionSetsApi));
  }
}
