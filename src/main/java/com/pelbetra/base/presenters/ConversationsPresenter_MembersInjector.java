/*
 * Injects the two members that ConversationsPresenter inherits from BasePresenter, the permissions
 * service and the analytics service, into an instance that already exists. It serves cases where
 * the object is not built by ConversationsPresenter_Factory. Both steps delegate to
 * BasePresenter_MembersInjector, and each injectMembers call asks both providers for fresh values.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsPresenter_MembersInjector implements MembersInjector<ConversationsPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ConversationsPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<ConversationsPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ConversationsPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(ConversationsPresenter instance) {
    // Permissions are set before analytics, the same order the factory's get() uses.
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
