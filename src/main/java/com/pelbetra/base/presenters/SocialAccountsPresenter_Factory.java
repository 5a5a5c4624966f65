/*
 * Builds SocialAccountsPresenter instances for Dagger. Each get() constructs the presenter from
 * the users and analytics providers, then writes the inherited permissions and analytics fields
 * through BasePresenter_MembersInjector. create wraps the four providers, and newInstance builds a
 * presenter from ready values without that member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAccountsPresenter_Factory implements Factory<SocialAccountsPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  /**
   * Supplies the AnalyticsService passed to the constructor. baseAnalyticsServiceProvider
   * separately supplies the value written into the inherited field after construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public SocialAccountsPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public SocialAccountsPresenter get() {
    // Every call asks both providers anew, so whether presenters share services depends on
    // provider scoping.
    SocialAccountsPresenter instance =
        newInstance(usersServiceProvider.get(), analyticsServiceProvider.get());
    // Runs after construction, permissions first and then analytics.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  public static SocialAccountsPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new SocialAccountsPresenter_Factory(
        usersServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        baseAnalyticsServiceProvider);
  }

  /**
   * Skips member injection, so a direct caller must set the inherited permissions and analytics
   * fields itself.
   */
  public static SocialAccountsPresenter newInstance(
      UsersService usersService, AnalyticsService analyticsService) {
    return new SocialAccountsPresenter(usersService, analyticsService);
  }
}
