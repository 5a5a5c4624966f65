/*
 * Sets the two fields SocialAccountsPresenter inherits from BasePresenter, the permissions service
 * and the analytics service, on an instance that already exists. The providers are held from
 * construction, and each one is asked for a value on every injectMembers call. The assignment
 * itself is left to the static helpers of BasePresenter_MembersInjector, which the other presenter
 * injectors shown here also call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialAccountsPresenter_MembersInjector implements MembersInjector<SocialAccountsPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SocialAccountsPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Only wraps the providers; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<SocialAccountsPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SocialAccountsPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(SocialAccountsPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
