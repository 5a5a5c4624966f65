/*
 * Dagger factory for ActivityPresenter. get() gives the communities, activities, follows, likes
 * and analytics services to the constructor, then sets the inherited permissions and analytics
 * members through BasePresenter_MembersInjector, making a new presenter on each call. It holds two
 * separate analytics providers: one feeds the constructor and the other feeds member injection.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.ActivitiesService;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ActivityPresenter_Factory
    implements Factory<ActivityPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<ActivitiesService> activitiesServiceProvider;

  private final Provider<FollowsService> followsServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  /**
   * Analytics provider whose value becomes the constructor argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Analytics provider whose value goes to member injection. It may or may not return the same
   * object as the first.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public ActivityPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ActivitiesService> activitiesServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.activitiesServiceProvider = activitiesServiceProvider;
    this.followsServiceProvider = followsServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public ActivityPresenter get() {
    // The order has to follow the constructor's parameters. Five providers are used here, and the
    // last two fields are kept for injection.
    ActivityPresenter instance = newInstance(communitiesServiceProvider.get(), activitiesServiceProvider.get(), followsServiceProvider.get(), likesServiceProvider.get(), analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // Member injection runs after construction. If it writes the analytics field the constructor
    // also set, the value from analyticsServiceProvider2 is the one that remains.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * The seven providers must keep the constructor's positional order. The two analytics providers
   * share a type, so swapping them still compiles.
   */
  public static ActivityPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<ActivitiesService> activitiesServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new ActivityPresenter_Factory(communitiesServiceProvider, activitiesServiceProvider, followsServiceProvider, likesServiceProvider, analyticsServiceProvider, permissionsServiceProvider, analyticsServiceProvider2);
  }

  /**
   * Constructor only; no member injection is applied.
   */
  public static ActivityPresenter newInstance(CommunitiesService communitiesService,
      ActivitiesService activitiesService, FollowsService followsService,
      LikesService likesService, AnalyticsService analyticsService) {
    return new ActivityPresenter(communitiesService, activitiesService, followsService, likesService, analyticsService);
  }
}
