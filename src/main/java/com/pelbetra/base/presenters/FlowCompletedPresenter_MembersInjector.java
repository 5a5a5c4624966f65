/*
 * Injects the PermissionsService and AnalyticsService members into an existing
 * FlowCompletedPresenter by passing each provider's current value to
 * BasePresenter_MembersInjector. It leaves the constructor dependencies and the flow state alone.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowCompletedPresenter_MembersInjector
    implements MembersInjector<FlowCompletedPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FlowCompletedPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static wrapper around the constructor; no provider is read yet.
   */
  public static MembersInjector<FlowCompletedPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FlowCompletedPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Reads both providers on every call, handing over permissions before analytics.
   */
  @Override
  public void injectMembers(FlowCompletedPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
