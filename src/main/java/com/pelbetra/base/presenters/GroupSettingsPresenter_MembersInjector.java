/*
 * Applies the BasePresenter member injections to a GroupSettingsPresenter that has already been
 * built. It draws the permissions and analytics services from the two providers each time
 * injectMembers runs, and create only wraps the providers.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSettingsPresenter_MembersInjector
    implements MembersInjector<GroupSettingsPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GroupSettingsPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<GroupSettingsPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GroupSettingsPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(GroupSettingsPresenter instance) {
    // Fetches both services fresh from their providers for every instance passed in: permissions
    // first, then analytics.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
