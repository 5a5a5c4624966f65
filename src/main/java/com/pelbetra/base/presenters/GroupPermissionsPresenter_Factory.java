/*
 * Creates GroupPermissionsPresenter objects for Dagger. get() pulls the groups, communities and
 * analytics services from their providers and passes them to the constructor. It then hands the
 * permissions service and a second analytics service to BasePresenter_MembersInjector. The
 * constructor stores the first analytics service itself, and the member injection comes afterwards
 * with the other provider's instance, so that one is applied last.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupPermissionsPresenter_Factory implements Factory<GroupPermissionsPresenter> {
  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds member injection only, while analyticsServiceProvider feeds the constructor; they may be
   * bound to the same or different instances.
   */
  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public GroupPermissionsPresenter_Factory(
      Provider<GroupsService> groupsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.groupsServiceProvider = groupsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public GroupPermissionsPresenter get() {
    // Each provider is asked once per get() call, so how presenters share services depends on the
    // providers' own bindings.
    GroupPermissionsPresenter instance = newInstance(groupsServiceProvider.get(), communitiesServiceProvider.get(), analyticsServiceProvider.get());
    // Done after construction, since the constructor does not take the permissions service.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  public static GroupPermissionsPresenter_Factory create(
      Provider<GroupsService> groupsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new GroupPermissionsPresenter_Factory(groupsServiceProvider, communitiesServiceProvider, analyticsServiceProvider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Constructor-only path with no member injection, so the permissions member stays unset unless
   * the caller injects it.
   */
  public static GroupPermissionsPresenter newInstance(GroupsService groupsService,
      CommunitiesService communitiesService, AnalyticsService analyticsService) {
    return new GroupPermissionsPresenter(groupsService, communitiesService, analyticsService);
  }
}
