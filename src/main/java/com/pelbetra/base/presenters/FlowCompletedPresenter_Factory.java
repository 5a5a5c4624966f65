/*
 * Builds FlowCompletedPresenter objects. CommunitiesService and UsersService go into the
 * constructor through newInstance, then PermissionsService and AnalyticsService are set on the new
 * object through BasePresenter_MembersInjector. create and the constructor only store the
 * providers, and each get call reads all four afresh.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowCompletedPresenter_Factory implements Factory<FlowCompletedPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  /**
   * Used for a BasePresenter member, not for the constructor.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public FlowCompletedPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public FlowCompletedPresenter get() {
    // Construction comes first, so the two base members are still unset while the
    // FlowCompletedPresenter constructor runs.
    FlowCompletedPresenter instance =
        newInstance(communitiesServiceProvider.get(), usersServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    // Returned only after both members are set.
    return instance;
  }

  public static FlowCompletedPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FlowCompletedPresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * Skips member injection. Callers must then supply PermissionsService and AnalyticsService
   * themselves, for example with FlowCompletedPresenter_MembersInjector.
   */
  public static FlowCompletedPresenter newInstance(
      CommunitiesService communitiesService, UsersService usersService) {
    return new FlowCompletedPresenter(communitiesService, usersService);
  }
}
