/*
 * Creates PendingPresenter instances for Dagger. get() constructs the presenter with the
 * CommunitiesService from its provider, then sets the permissions and analytics fields inherited
 * from BasePresenter through BasePresenter_MembersInjector. create() wraps the public constructor,
 * and newInstance() builds the presenter without member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingPresenter_Factory implements Factory<PendingPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PendingPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PendingPresenter get() {
    // The constructor takes only CommunitiesService. The other two providers are used only by the
    // injection calls below, so until those calls run the factory has not set the presenter's
    // permission and analytics fields.
    PendingPresenter instance = newInstance(communitiesServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  public static PendingPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PendingPresenter_Factory(
        communitiesServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Performs construction only. A caller that uses it directly must inject permissions and
   * analytics separately, for example with PendingPresenter_MembersInjector.
   */
  public static PendingPresenter newInstance(CommunitiesService communitiesService) {
    return new PendingPresenter(communitiesService);
  }
}
