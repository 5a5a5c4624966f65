/*
 * Builds WelcomePresenter instances for Dagger's Factory contract. Each get call asks all four
 * providers again, builds the presenter with its two constructor dependencies, and then sets the
 * two base-presenter members, so every call returns a new, fully wired instance.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<Config> configProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public WelcomePresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<Config> configProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.configProvider = configProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The object must exist before the member helpers can set fields on it, so construction comes
    // first; an instance made by newInstance alone still lacks the permissions and analytics
    // services.
    WelcomePresenter instance = newInstance(communitiesServiceProvider.get(), configProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is called until get runs.
   */
  public static WelcomePresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<Config> configProvider, Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new WelcomePresenter_Factory(communitiesServiceProvider, configProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Runs the constructor only, without the member setup that get adds.
   */
  public static WelcomePresenter newInstance(CommunitiesService communitiesService, Config config) {
    return new WelcomePresenter(communitiesService, config);
  }
}
