/*
 * Builds a BlocksPresenter in two steps. The constructor gets the follows, communities and
 * analytics services, and then the BasePresenter setters fill permissionsService and
 * analyticsService. Every get() makes a new presenter and asks each provider again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlocksPresenter_Factory implements Factory<BlocksPresenter> {
  private final Provider<FollowsService> followsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Feeds the analyticsService field after construction; analyticsServiceProvider feeds the
   * constructor argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public BlocksPresenter_Factory(Provider<FollowsService> followsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.followsServiceProvider = followsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public BlocksPresenter get() {
    // Providers are called in argument order, and all of them are called before either field
    // setter runs.
    BlocksPresenter instance =
        newInstance(
            followsServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    // Runs after the constructor, so this provider's value is the one analyticsService finally
    // holds. If both providers return the same instance, nothing changes.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  public static BlocksPresenter_Factory create(Provider<FollowsService> followsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new BlocksPresenter_Factory(
        followsServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  /**
   * Skips field injection, so a presenter made only here has a null permissionsService and
   * canAccess returns false until one is set.
   */
  public static BlocksPresenter newInstance(FollowsService followsService,
      CommunitiesService communitiesService, AnalyticsService analyticsService) {
    return new BlocksPresenter(followsService, communitiesService, analyticsService);
  }
}
