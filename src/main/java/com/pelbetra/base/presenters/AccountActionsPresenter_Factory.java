/*
 * Dagger factory that builds a new AccountActionsPresenter on every get(). It takes a communities
 * service from its provider for the constructor, then fills the inherited permissions and
 * analytics members through BasePresenter_MembersInjector. The providers are fixed when the
 * factory is made and are asked again on each call, so any sharing of service objects comes from
 * the providers themselves.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class AccountActionsPresenter_Factory
    implements Factory<AccountActionsPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AccountActionsPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AccountActionsPresenter get() {
    // Construction has to come before member injection, because the injector writes into an
    // instance that already exists.
    AccountActionsPresenter instance = newInstance(communitiesServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static AccountActionsPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AccountActionsPresenter_Factory(communitiesServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Calls the constructor only, so a presenter made here has no member injection applied until a
   * caller does it.
   */
  public static AccountActionsPresenter newInstance(CommunitiesService communitiesService) {
    return new AccountActionsPresenter(communitiesService);
  }
}
