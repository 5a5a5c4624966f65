/*
 * Dagger factory for ActivityTabPresenter. Each get() builds a new presenter from the communities,
 * users, notification counts and analytics services, then sets the inherited permissions and
 * analytics members through BasePresenter_MembersInjector. Of the six providers it holds, four
 * feed the constructor and two feed member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.NotificationCountsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ActivityTabPresenter_Factory
    implements Factory<ActivityTabPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<NotificationCountsService> notificationCountsServiceProvider;

  /**
   * Feeds the constructor's analytics argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds member injection. It is a separate provider of the same type as
   * analyticsServiceProvider.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public ActivityTabPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<NotificationCountsService> notificationCountsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.notificationCountsServiceProvider = notificationCountsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public ActivityTabPresenter get() {
    // Constructor arguments follow its parameter order: communities, users, notification counts,
    // analytics.
    ActivityTabPresenter instance = newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(), notificationCountsServiceProvider.get(), analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // Runs after construction, so if it writes the analytics field the constructor set, this
    // provider's value is the one left in place.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * The two AnalyticsService providers share a type, so swapping their positions still compiles
   * but changes which value goes to the constructor and which to injection.
   */
  public static ActivityTabPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<NotificationCountsService> notificationCountsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new ActivityTabPresenter_Factory(communitiesServiceProvider, usersServiceProvider, notificationCountsServiceProvider, analyticsServiceProvider, permissionsServiceProvider, analyticsServiceProvider2);
  }

  /**
   * Constructs without member injection, so callers using this directly must supply the
   * permissions and analytics members themselves.
   */
  public static ActivityTabPresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, NotificationCountsService notificationCountsService,
      AnalyticsService analyticsService) {
    return new ActivityTabPresenter(communitiesService, usersService, notificationCountsService, analyticsService);
  }
}
