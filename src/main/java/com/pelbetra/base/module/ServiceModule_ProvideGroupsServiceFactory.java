/*
 * Supplies GroupsService for Dagger by resolving the GroupsApi provider on each get() and handing
 * it to ServiceModule.provideGroupsService.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.services.GroupsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGroupsServiceFactory implements Factory<GroupsService> {
  private final ServiceModule module;

  private final Provider<GroupsApi> groupsApiProvider;

  public ServiceModule_ProvideGroupsServiceFactory(ServiceModule module,
      Provider<GroupsApi> groupsApiProvider) {
    this.module = module;
    this.groupsApiProvider = groupsApiProvider;
  }

  @Override
  public GroupsService get() {
    // Every call fetches the API and invokes the module anew; this class holds no built
    // GroupsService.
    return provideGroupsService(module, groupsApiProvider.get());
  }

  public static ServiceModule_ProvideGroupsServiceFactory create(ServiceModule module,
      Provider<GroupsApi> groupsApiProvider) {
    return new ServiceModule_ProvideGroupsServiceFactory(module, groupsApiProvider);
  }

  public static GroupsService provideGroupsService(ServiceModule instance, GroupsApi groupsApi) {
    // Static entry point shared with get(); a null return from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupsService(groupsApi));
  }
}
