/*
 * Creates LicensesPresenter instances for Dagger. The presenter's constructor takes no arguments,
 * so get() only builds it and then sets the permissions and analytics members through
 * BasePresenter_MembersInjector.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LicensesPresenter_Factory implements Factory<LicensesPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LicensesPresenter_Factory(Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public LicensesPresenter get() {
    // Each get() returns a new presenter, and the two provider calls below run only once the
    // instance exists.
    LicensesPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static LicensesPresenter_Factory create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LicensesPresenter_Factory(permissionsServiceProvider, analyticsServiceProvider);
  }

  // Builds a bare presenter with no permissions or analytics set by this method.
  public static LicensesPresenter newInstance() {
    return new LicensesPresenter();
  }
}
