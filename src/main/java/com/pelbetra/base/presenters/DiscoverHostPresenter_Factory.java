/*
 * Builds DiscoverHostPresenter objects for Dagger. get() constructs the presenter from a
 * communities provider and an analytics provider, then injects the inherited permissions and
 * analytics fields from two further providers. create and newInstance offer the same wiring and
 * bare construction as static calls.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverHostPresenter_Factory implements Factory<DiscoverHostPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Used only for member injection, kept apart from the constructor's analytics provider.
   */
  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public DiscoverHostPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  @Override
  public DiscoverHostPresenter get() {
    // Providers are queried on every call, so each get() returns a new presenter.
    DiscoverHostPresenter instance = newInstance(communitiesServiceProvider.get(), analyticsServiceProvider.get());
    // Must follow construction because it writes into the instance just built; the analytics
    // injection after it is applied after the constructor's own assignment.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  public static DiscoverHostPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new DiscoverHostPresenter_Factory(communitiesServiceProvider, analyticsServiceProvider, permissionsServiceProvider, membersAnalyticsServiceProvider);
  }

  /**
   * Constructs only, so the result has no permissions service until it is member-injected.
   */
  public static DiscoverHostPresenter newInstance(CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new DiscoverHostPresenter(communitiesService, analyticsService);
  }
}
