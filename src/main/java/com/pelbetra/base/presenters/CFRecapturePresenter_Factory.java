/*
 * Creates CFRecapturePresenter objects for Dagger. Each get() resolves the three constructor
 * dependencies from their providers and builds the presenter through newInstance. It then sets the
 * PermissionsService and a second AnalyticsService on the BasePresenter side through
 * BasePresenter_MembersInjector. No provider is consulted before get(). create() only wraps five
 * providers in a factory, and newInstance() performs just the constructor call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CFRecapturePresenter_Factory implements Factory<CFRecapturePresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Kept apart from analyticsServiceProvider although the type is the same: this one supplies the
   * base-class field and the other supplies the constructor argument. Their positions in the
   * constructor parameters must not be swapped.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public CFRecapturePresenter_Factory(Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public CFRecapturePresenter get() {
    CFRecapturePresenter instance = newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(), analyticsServiceProvider.get());
    // Member injection follows construction, so a presenter obtained only through newInstance()
    // does not get these two fields.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  public static CFRecapturePresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new CFRecapturePresenter_Factory(communitiesServiceProvider, usersServiceProvider, analyticsServiceProvider, permissionsServiceProvider, baseAnalyticsServiceProvider);
  }

  public static CFRecapturePresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, AnalyticsService analyticsService) {
    // Constructor call alone, with already resolved dependencies and no base-class fields set.
    return new CFRecapturePresenter(communitiesService, usersService, analyticsService);
  }
}
