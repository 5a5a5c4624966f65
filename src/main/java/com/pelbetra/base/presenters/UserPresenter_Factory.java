/*
 * Builds UserPresenter objects for Dagger. get() draws communities, users, follows and analytics
 * services from four providers for the constructor, then passes values from the last two providers
 * to BasePresenter_MembersInjector. Each get() call constructs a new presenter and reads all six
 * providers again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<FollowsService> followsServiceProvider;

  /**
   * analyticsServiceProvider feeds the constructor, while analyticsServiceProvider2 feeds member
   * injection; whether they yield the same object depends on provider scope.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public UserPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.followsServiceProvider = followsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public UserPresenter get() {
    // The arguments must follow UserPresenter's parameter order: communities, users, follows,
    // analytics.
    UserPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            followsServiceProvider.get(),
            analyticsServiceProvider.get());
    // These calls run after construction, so they come after the constructor's own assignment of
    // analyticsService.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * Only wraps the providers; no dependency is fetched until get() is called.
   */
  public static UserPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new UserPresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        followsServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  /**
   * Skips member injection, so a presenter from here has not had the permissions and analytics
   * inject calls that get() adds.
   */
  public static UserPresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, FollowsService followsService, AnalyticsService analyticsService) {
    return new UserPresenter(communitiesService, usersService, followsService, analyticsService);
  }
}
