/*
 * Builds DiscoverPresenter instances in two steps: it calls the constructor with six services,
 * then sets the permissions and analytics services through BasePresenter_MembersInjector. Every
 * dependency is held as a Provider and resolved with get() only when the factory's get() runs, so
 * each call returns a new presenter built from freshly provided values. The static create and
 * newInstance methods wrap the two constructors, one taking providers and one taking resolved
 * services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final Provider<FollowsService> followsServiceProvider;

  private final Provider<HashtagsService> hashtagsServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The permissions service is not a constructor argument; it reaches the presenter only through
   * member injection in get().
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, separate from the one passed to the constructor, supplies
   * the value set after construction.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public DiscoverPresenter_Factory(
      Provider<FollowsService> followsServiceProvider,
      Provider<HashtagsService> hashtagsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.followsServiceProvider = followsServiceProvider;
    this.hashtagsServiceProvider = hashtagsServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public DiscoverPresenter get() {
    DiscoverPresenter instance = newInstance(followsServiceProvider.get(), hashtagsServiceProvider.get(), postsServiceProvider.get(), usersServiceProvider.get(), communitiesServiceProvider.get(), analyticsServiceProvider.get());
    // Member injection runs after the constructor returns, so where it writes a field the
    // constructor also set, the injected value is the one that remains.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static DiscoverPresenter_Factory create(
      Provider<FollowsService> followsServiceProvider,
      Provider<HashtagsService> hashtagsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new DiscoverPresenter_Factory(followsServiceProvider, hashtagsServiceProvider, postsServiceProvider, usersServiceProvider, communitiesServiceProvider, analyticsServiceProvider, permissionsServiceProvider, memberAnalyticsServiceProvider);
  }

  /**
   * Takes resolved services instead of providers and performs no member injection, so the
   * permissions and analytics services are not set by this path.
   */
  public static DiscoverPresenter newInstance(FollowsService followsService,
      HashtagsService hashtagsService, PostsService postsServices, UsersService usersService,
      CommunitiesService communitiesService, AnalyticsService analyticsService) {
    return new DiscoverPresenter(followsService, hashtagsService, postsServices, usersService, communitiesService, analyticsService);
  }
}
