/*
 * Supplies GroupUsersService for Dagger: get() resolves the GroupsApi provider and passes the
 * result to ServiceModule.provideGroupUsersService, rejecting a null return.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.network.apis.GroupsApi;
import com.pelbetra.base.services.GroupUsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGroupUsersServiceFactory implements Factory<GroupUsersService> {
  private final ServiceModule module;

  private final Provider<GroupsApi> groupsApiProvider;

  public ServiceModule_ProvideGroupUsersServiceFactory(ServiceModule module,
      Provider<GroupsApi> groupsApiProvider) {
    this.module = module;
    this.groupsApiProvider = groupsApiProvider;
  }

  @Override
  public GroupUsersService get() {
    // The API is resolved at call time, not at construction. Each call goes through the module
    // again because no result is kept here.
    return provideGroupUsersService(module, groupsApiProvider.get());
  }

  public static ServiceModule_ProvideGroupUsersServiceFactory create(ServiceModule module,
      Provider<GroupsApi> groupsApiProvider) {
    return new ServiceModule_ProvideGroupUsersServiceFactory(module, groupsApiProvider);
  }

  public static GroupUsersService provideGroupUsersService(ServiceModule instance,
      GroupsApi groupsApi) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupUsersService(groupsApi));
  }
}
