/*
 * Sets the two BasePresenter dependencies, a PermissionsService and an AnalyticsService, on a
 * CFOnboardingPresenter that already exists. The constructor and create() only keep the providers.
 * Each injectMembers call asks both providers for a value and passes the values to
 * BasePresenter_MembersInjector, permissions first.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CFOnboardingPresenter_MembersInjector implements MembersInjector<CFOnboardingPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CFOnboardingPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<CFOnboardingPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CFOnboardingPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Touches only the inherited fields and leaves the presenter's constructor dependencies as they
   * are, so it can complete a presenter made through newInstance().
   */
  @Override
  public void injectMembers(CFOnboardingPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
