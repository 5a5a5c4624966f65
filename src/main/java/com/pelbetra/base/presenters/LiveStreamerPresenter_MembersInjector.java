/*
 * Sets the PermissionsService and AnalyticsService that LiveStreamerPresenter inherits from
 * BasePresenter on an instance that already exists. It repeats the last two steps of
 * LiveStreamerPresenter_Factory.get, so a presenter built through newInstance alone can be
 * completed by passing it to injectMembers.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStreamerPresenter_MembersInjector implements MembersInjector<LiveStreamerPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public LiveStreamerPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<LiveStreamerPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new LiveStreamerPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(LiveStreamerPresenter instance) {
    // Providers are read on every call rather than cached, so injecting the same instance twice
    // asks each provider again.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
