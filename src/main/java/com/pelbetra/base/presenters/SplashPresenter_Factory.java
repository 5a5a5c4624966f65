/*
 * Builds a wired SplashPresenter from providers: it calls the constructor with the community and
 * analytics services, then sets the two BasePresenter fields through
 * BasePresenter_MembersInjector. Every get call asks each provider again, so whether instances are
 * shared depends on the providers passed in. AnalyticsService has two providers because it is both
 * a constructor argument and a member-injected field.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Supplies the AnalyticsService for member injection. It is kept apart from
   * analyticsServiceProvider, which feeds the constructor, even though both have the same type.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public SplashPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public SplashPresenter get() {
    // The presenter must exist before member injection can set anything on it, so the member
    // values are written after the constructor has already run.
    SplashPresenter instance =
        newInstance(communitiesServiceProvider.get(), analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static SplashPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new SplashPresenter_Factory(
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Runs the constructor only, without the member injection that get performs afterwards.
   */
  public static SplashPresenter newInstance(
      CommunitiesService communitiesService, AnalyticsService analyticsService) {
    return new SplashPresenter(communitiesService, analyticsService);
  }
}
