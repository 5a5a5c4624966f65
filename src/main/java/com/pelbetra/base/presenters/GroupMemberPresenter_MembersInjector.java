/*
 * Fills the base-class permissions and analytics members of a GroupMemberPresenter that already
 * exists, for cases where it was not built by GroupMemberPresenter_Factory. Each injectMembers
 * call reads both providers again and delegates to BasePresenter_MembersInjector, in the same
 * order the factory uses.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupMemberPresenter_MembersInjector implements MembersInjector<GroupMemberPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GroupMemberPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<GroupMemberPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GroupMemberPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(GroupMemberPresenter instance) {
    // Permissions is set before analytics; calling this twice on one presenter asks both providers
    // again.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
