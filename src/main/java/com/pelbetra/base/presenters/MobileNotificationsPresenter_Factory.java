/*
 * Creates MobileNotificationsPresenter instances. get passes the users, communities and analytics
 * services to the constructor through newInstance, then sets the inherited permissions and
 * analytics members through BasePresenter_MembersInjector. AnalyticsService therefore comes from
 * two providers, first as a constructor argument and then through member injection. Every get call
 * queries all five providers and builds a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileNotificationsPresenter_Factory implements Factory<MobileNotificationsPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  /**
   * Feeds the constructor's third argument; kept apart from memberAnalyticsServiceProvider even
   * though both have the same type.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Used only after construction, when get injects the inherited analytics member.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public MobileNotificationsPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public MobileNotificationsPresenter get() {
    // Construction comes first because the member injections below need an instance to write into.
    MobileNotificationsPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static MobileNotificationsPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new MobileNotificationsPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Builds a presenter from plain service objects without injecting members, so no
   * PermissionsService is set by this path.
   */
  public static MobileNotificationsPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new MobileNotificationsPresenter(
        usersService,
        communitiesService,
        analyticsService);
  }
}
