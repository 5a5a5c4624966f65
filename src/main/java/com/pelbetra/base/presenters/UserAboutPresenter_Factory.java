/*
 * Builds a UserAboutPresenter: the community, users, groups and analytics services go to the
 * constructor, then the permissions service and a second analytics value are set through
 * BasePresenter_MembersInjector. Providers are held from construction and asked for values only
 * inside get, once each per call, so every call can yield a presenter with fresh dependencies. The
 * two AnalyticsService providers serve the constructor and member injection separately.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAboutPresenter_Factory implements Factory<UserAboutPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> userServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Analytics provider for the member-injection step; analyticsServiceProvider serves the
   * constructor argument instead.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public UserAboutPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> userServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public UserAboutPresenter get() {
    // Constructor arguments are fetched in parameter order: communities, users, groups, analytics.
    UserAboutPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            userServiceProvider.get(),
            groupsServiceProvider.get(),
            analyticsServiceProvider.get());
    // Runs only after the constructor, since member injection writes onto an existing instance.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the six providers; nothing is fetched until get is called.
   */
  public static UserAboutPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> userServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new UserAboutPresenter_Factory(
        communitiesServiceProvider,
        userServiceProvider,
        groupsServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Constructor call alone; unlike get, it leaves the permissions service unset.
   */
  public static UserAboutPresenter newInstance(
      CommunitiesService communitiesService,
      UsersService userService,
      GroupsService groupsService,
      AnalyticsService analyticsService) {
    return new UserAboutPresenter(
        communitiesService, userService, groupsService, analyticsService);
  }
}
