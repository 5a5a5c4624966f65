/*
 * Sets the two fields that ActivityTabPresenter inherits from BasePresenter, the permissions
 * service and the analytics service, on an instance that already exists. The injector holds one
 * provider for each field, and it can be built through the constructor or the static create
 * method.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityTabPresenter_MembersInjector implements MembersInjector<ActivityTabPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ActivityTabPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ActivityTabPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ActivityTabPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * On each call both providers are asked for a value, and each value is passed to the matching
   * BasePresenter setter, permissions first and then analytics.
   */
  @Override
  public void injectMembers(ActivityTabPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
