/*
 * Sets the permissions and analytics fields that PaymentWallPresenter inherits from BasePresenter
 * on an instance that already exists. It delegates each assignment to
 * BasePresenter_MembersInjector and takes its values from providers stored at construction or
 * through create().
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentWallPresenter_MembersInjector
    implements MembersInjector<PaymentWallPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PaymentWallPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<PaymentWallPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PaymentWallPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Permissions are injected before analytics, the same order the factory uses. Each call invokes
   * both providers' get() again, so an unscoped binding supplies new services on every injection.
   */
  @Override
  public void injectMembers(PaymentWallPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
