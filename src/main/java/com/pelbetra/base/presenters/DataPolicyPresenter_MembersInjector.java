/*
 * Sets the permissions and analytics members that DataPolicyPresenter inherits from BasePresenter
 * on an existing instance. Both assignments are delegated to BasePresenter_MembersInjector.
 * DataPolicyPresenter_Factory.get() repeats the same two steps, so this injector is needed only
 * for instances built some other way. Each injectMembers call reads both providers again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPolicyPresenter_MembersInjector implements MembersInjector<DataPolicyPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DataPolicyPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<DataPolicyPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DataPolicyPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(DataPolicyPresenter instance) {
    // Permissions are injected before analytics, matching the factory's order.
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
