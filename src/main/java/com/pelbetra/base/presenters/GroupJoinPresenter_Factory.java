/*
 * Creates GroupJoinPresenter objects for Dagger. get() reads the groups, users and analytics
 * services from their providers, passes them to the constructor, and then hands the permissions
 * service and a second analytics service to BasePresenter_MembersInjector. The constructor stores
 * the first analytics service into analyticsService, and the member injection gets the other
 * provider's instance afterwards, so that injection is the one applied last.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupJoinPresenter_Factory implements Factory<GroupJoinPresenter> {
  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds member injection only; analyticsServiceProvider feeds the constructor.
   */
  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public GroupJoinPresenter_Factory(
      Provider<GroupsService> groupsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.groupsServiceProvider = groupsServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public GroupJoinPresenter get() {
    // Each provider's get() runs once per presenter, so the providers' bindings decide whether
    // presenters share service instances.
    GroupJoinPresenter instance = newInstance(groupsServiceProvider.get(), usersServiceProvider.get(), analyticsServiceProvider.get());
    // Injection comes after construction, and it is what sets the permissions service, which the
    // constructor never receives.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  public static GroupJoinPresenter_Factory create(
      Provider<GroupsService> groupsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new GroupJoinPresenter_Factory(groupsServiceProvider, usersServiceProvider, analyticsServiceProvider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Constructor-only path: the presenter it returns has not been through member injection, so its
   * permissions member is not set here.
   */
  public static GroupJoinPresenter newInstance(GroupsService groupsService, UsersService usersService,
      AnalyticsService analyticsService) {
    return new GroupJoinPresenter(groupsService, usersService, analyticsService);
  }
}
