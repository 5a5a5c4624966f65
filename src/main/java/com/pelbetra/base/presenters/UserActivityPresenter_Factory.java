/*
 * Builds UserActivityPresenter instances for Dagger from a set of providers. get first constructs
 * the presenter through newInstance with seven resolved services, then sets the permission and
 * analytics members inherited from BasePresenter through BasePresenter_MembersInjector. Member
 * injection therefore runs on a fully constructed object. create and the public constructor only
 * store the nine providers, and nothing is resolved until get is called.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UserActivityService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserActivityPresenter_Factory implements Factory<UserActivityPresenter> {
  /**
   * One provider per constructor parameter of UserActivityPresenter, in parameter order, followed
   * by two that serve only member injection.
   */
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<UserActivityService> userActivityServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * PermissionsService is not a constructor parameter of the presenter; it reaches the instance
   * only through injectPermissionsService in get.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, separate from analyticsServiceProvider: that one feeds the
   * constructor, and this one feeds the member injection that runs afterwards.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public UserActivityPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<UserActivityService> userActivityServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.userActivityServiceProvider = userActivityServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public UserActivityPresenter get() {
    // Each call asks every provider once and returns a new presenter.
    UserActivityPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            userActivityServiceProvider.get(),
            likesServiceProvider.get(),
            flagsServiceProvider.get(),
            postsServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    // This step comes after construction because member injection needs an existing instance.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Only wraps the nine providers; the argument order must match the constructor above.
   */
  public static UserActivityPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<UserActivityService> userActivityServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new UserActivityPresenter_Factory(
        usersServiceProvider,
        userActivityServiceProvider,
        likesServiceProvider,
        flagsServiceProvider,
        postsServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Plain construction from already resolved services with no member injection; get adds that
   * step.
   */
  public static UserActivityPresenter newInstance(
      UsersService usersService,
      UserActivityService userActivityService,
      LikesService likesService,
      FlagsService flagsService,
      PostsService postsService,
      CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new UserActivityPresenter(
        usersService,
        userActivityService,
        likesService,
        flagsService,
        postsService,
        communitiesService,
        analyticsService);
  }
}
