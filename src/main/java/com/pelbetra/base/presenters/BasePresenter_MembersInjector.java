/*
 * Sets BasePresenter's two public service fields after construction, taking each value from a
 * Provider at injection time. Subclass factories and injectors call the static setters directly to
 * fill the same fields on their own instances.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.views.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends BaseView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public BasePresenter_MembersInjector(Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new BasePresenter_MembersInjector<V>(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // Each injectMembers call asks both providers again, so the provider's scoping decides whether
    // presenters share a service instance.
    injectPermissionsService(instance, permissionsServiceProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * A plain field write with no null check; passing null sends logEvent and canAccess down their
   * no-op and deny paths.
   */
  public static <V extends BaseView> void injectPermissionsService(BasePresenter<V> instance,
      PermissionsService permissionsService) {
    instance.permissionsService = permissionsService;
  }

  public static <V extends BaseView> void injectAnalyticsService(BasePresenter<V> instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
