/*
 * Builds a ResetSuccessPresenter for Dagger. get() constructs the presenter with the communities
 * service and then sets the BasePresenter permissions and analytics fields through
 * BasePresenter_MembersInjector. All three providers are queried on every get(), so each call
 * yields a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetSuccessPresenter_Factory implements Factory<ResetSuccessPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ResetSuccessPresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public ResetSuccessPresenter get() {
    // The constructor needs only the communities service; the other two providers are used after
    // construction.
    ResetSuccessPresenter instance = newInstance(communitiesServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static ResetSuccessPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ResetSuccessPresenter_Factory(communitiesServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Calls only the constructor, so the BasePresenter fields stay unset unless the caller injects
   * them separately.
   */
  public static ResetSuccessPresenter newInstance(CommunitiesService communitiesService) {
    return new ResetSuccessPresenter(communitiesService);
  }
}
