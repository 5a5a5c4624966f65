/*
 * Sets the PermissionsService and AnalyticsService inherited from BasePresenter on a
 * MobileNotificationsPresenter that already exists. These are the same two steps
 * MobileNotificationsPresenter_Factory.get runs after construction, so an instance built through
 * newInstance alone can be completed by passing it to injectMembers.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileNotificationsPresenter_MembersInjector implements MembersInjector<MobileNotificationsPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MobileNotificationsPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<MobileNotificationsPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MobileNotificationsPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(MobileNotificationsPresenter instance) {
    // Each provider's get runs once per call, permissions first; calling this again on the same
    // instance fetches both values anew.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
