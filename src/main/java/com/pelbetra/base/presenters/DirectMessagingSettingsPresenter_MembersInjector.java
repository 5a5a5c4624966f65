/*
 * Sets the two BasePresenter fields, a PermissionsService and an AnalyticsService, on a
 * DirectMessagingSettingsPresenter that already exists. Each injectMembers call gets fresh values
 * from both providers and lets BasePresenter_MembersInjector perform the writes, in the same order
 * as the factory.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectMessagingSettingsPresenter_MembersInjector implements MembersInjector<DirectMessagingSettingsPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DirectMessagingSettingsPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<DirectMessagingSettingsPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DirectMessagingSettingsPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(DirectMessagingSettingsPresenter instance) {
    // Any analytics service the constructor stored is followed by this injection, so the
    // provider's value is the one written last.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
