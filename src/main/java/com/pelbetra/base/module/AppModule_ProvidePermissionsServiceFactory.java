/*
 * Produces a PermissionsService by resolving a PermissionSetsService and Preferences from their
 * providers and passing both to AppModule.providePermissionsService. The constructor and create()
 * only store the module and the two providers. Resolution happens later in get(). The static
 * helper accepts both values directly for a caller that already has them.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.services.PermissionSetsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionsServiceFactory implements Factory<PermissionsService> {
  private final AppModule module;

  /**
   * Supplies the permission-set service passed as the first argument to the module.
   */
  private final Provider<PermissionSetsService> permissionSetsServiceProvider;

  /**
   * Supplies the Preferences passed as the second argument to the module.
   */
  private final Provider<Preferences> preferencesProvider;

  public AppModule_ProvidePermissionsServiceFactory(AppModule module,
      Provider<PermissionSetsService> permissionSetsServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.permissionSetsServiceProvider = permissionSetsServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PermissionsService get() {
    // The permission-set service is resolved before Preferences, and both are fetched again on
    // every call because this class keeps no result.
    return providePermissionsService(module, permissionSetsServiceProvider.get(), preferencesProvider.get());
  }

  public static AppModule_ProvidePermissionsServiceFactory create(AppModule module,
      Provider<PermissionSetsService> permissionSetsServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new AppModule_ProvidePermissionsServiceFactory(module, permissionSetsServiceProvider, preferencesProvider);
  }

  public static PermissionsService providePermissionsService(AppModule instance,
      PermissionSetsService service, Preferences preferences) {
    // The module must return non-null; a null result is turned into a NullPointerException instead
    // of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsService(service, preferences));
  }
}
