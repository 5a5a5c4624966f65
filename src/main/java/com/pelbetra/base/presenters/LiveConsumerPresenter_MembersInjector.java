/*
 * Fills in the PermissionsService and AnalyticsService that a LiveConsumerPresenter inherits from
 * BasePresenter, on a presenter that already exists. The providers are stored when the injector is
 * built and are not read until injectMembers runs, so every call asks each provider again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveConsumerPresenter_MembersInjector implements MembersInjector<LiveConsumerPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LiveConsumerPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LiveConsumerPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LiveConsumerPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LiveConsumerPresenter instance) {
    // Both values are set through BasePresenter_MembersInjector's static helpers: permissions
    // first, then analytics, with one get per provider on each call.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
