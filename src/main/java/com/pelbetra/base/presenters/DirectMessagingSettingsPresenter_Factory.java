/*
 * Builds DirectMessagingSettingsPresenter objects for Dagger. get() passes four providers' values
 * to the constructor, then injects the BasePresenter permissions and analytics fields from two
 * more providers. create wraps a full set of providers, and newInstance only constructs.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.DirectMessagingService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectMessagingSettingsPresenter_Factory implements Factory<DirectMessagingSettingsPresenter> {
  private final Provider<DirectMessagingService> directMessagingServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Supplies the analytics value for member injection; the constructor argument comes from
   * analyticsServiceProvider instead.
   */
  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public DirectMessagingSettingsPresenter_Factory(
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.directMessagingServiceProvider = directMessagingServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  @Override
  public DirectMessagingSettingsPresenter get() {
    // Each call queries the providers again and returns a new presenter.
    DirectMessagingSettingsPresenter instance = newInstance(directMessagingServiceProvider.get(), communitiesServiceProvider.get(), usersServiceProvider.get(), analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // This runs after the constructor has already assigned analyticsService, so the
    // member-injected value is written last.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  public static DirectMessagingSettingsPresenter_Factory create(
      Provider<DirectMessagingService> directMessagingServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new DirectMessagingSettingsPresenter_Factory(directMessagingServiceProvider, communitiesServiceProvider, usersServiceProvider, analyticsServiceProvider, permissionsServiceProvider, membersAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter without member injection, leaving its permissions service for the caller
   * to supply.
   */
  public static DirectMessagingSettingsPresenter newInstance(
      DirectMessagingService directMessagingService, CommunitiesService communitiesService,
      UsersService usersService, AnalyticsService analyticsService) {
    return new DirectMessagingSettingsPresenter(directMessagingService, communitiesService, usersService, analyticsService);
  }
}
