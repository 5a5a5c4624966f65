/*
 * Builds UserPostsPresenter objects for Dagger's Factory interface. get() takes one value from
 * each of seven providers and passes them to the presenter's constructor through newInstance. It
 * then hands the new object, with values from two more providers, to BasePresenter_MembersInjector
 * for the permissions and analytics members. The constructor and create only store the nine
 * providers and fetch nothing from them. Every get() call therefore builds a new presenter from
 * whatever the providers return at that moment.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserPostsPresenter_Factory implements Factory<UserPostsPresenter> {
  /**
   * The first seven providers feed the constructor in the same order as newInstance's parameters,
   * so keep both lists aligned when adding or removing a dependency.
   */
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * This provider and analyticsServiceProvider2 are read only for member injection after
   * construction. They are separate from the constructor's permissions and analytics providers, so
   * whether both paths see the same object depends on how those providers are scoped.
   */
  private final Provider<PermissionsService> permissionsServiceProvider2;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public UserPostsPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider2,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.usersServiceProvider = usersServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider2 = permissionsServiceProvider2;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  @Override
  public UserPostsPresenter get() {
    // Construction has to come before the two inject calls, because those calls need an existing
    // instance to act on.
    UserPostsPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            postsServiceProvider.get(),
            likesServiceProvider.get(),
            flagsServiceProvider.get(),
            communitiesServiceProvider.get(),
            permissionsServiceProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider2.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  /**
   * This is a static equivalent of the constructor; it only wraps the providers and takes no value
   * from them.
   */
  public static UserPostsPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider2,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new UserPostsPresenter_Factory(
        usersServiceProvider,
        postsServiceProvider,
        likesServiceProvider,
        flagsServiceProvider,
        communitiesServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider2,
        analyticsServiceProvider2);
  }

  /**
   * This builds the presenter directly from ready values. A presenter made here has not gone
   * through the BasePresenter_MembersInjector calls that get() performs.
   */
  public static UserPostsPresenter newInstance(UsersService usersService,
      PostsService postsService, LikesService likesService, FlagsService flagsService,
      CommunitiesService communitiesService, PermissionsService permissionsService,
      AnalyticsService analyticsService) {
    return new UserPostsPresenter(usersService, postsService, likesService, flagsService, communitiesService, permissionsService, analyticsService);
  }
}
