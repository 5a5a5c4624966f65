/*
 * Supplies the two base-class members, the permissions service and the analytics service, to a
 * GroupFeedPresenter that already exists. Both are read fresh from their providers on each
 * injectMembers call and handed to BasePresenter_MembersInjector, the same calls
 * GroupFeedPresenter_Factory.get makes after construction.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFeedPresenter_MembersInjector implements MembersInjector<GroupFeedPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GroupFeedPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<GroupFeedPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GroupFeedPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(GroupFeedPresenter instance) {
    // Permissions is set before analytics, and each provider is called again every time, so
    // injecting the same instance twice may swap in different service objects.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
