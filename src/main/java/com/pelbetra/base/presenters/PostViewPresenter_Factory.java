/*
 * Builds PostViewPresenter instances for Dagger from twelve providers. Ten of them feed the
 * constructor. Two more supply the permissions and analytics services that
 * BasePresenter_MembersInjector sets after construction. create only wraps the providers,
 * newInstance only calls the constructor, and get combines both steps, calling every provider once
 * per call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostViewPresenter_Factory implements Factory<PostViewPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<FollowsService> followsServiceProvider;

  /**
   * Providers for the base-class services as constructor arguments; member injection in get sets
   * these services again afterwards from the members providers.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Separate providers used only for member injection; because injection runs after construction,
   * their values are the ones applied last.
   */
  private final Provider<PermissionsService> membersPermissionsServiceProvider;

  private final Provider<AnalyticsService> membersAnalyticsServiceProvider;

  public PostViewPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> membersPermissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.followsServiceProvider = followsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.membersPermissionsServiceProvider = membersPermissionsServiceProvider;
    this.membersAnalyticsServiceProvider = membersAnalyticsServiceProvider;
  }

  @Override
  public PostViewPresenter get() {
    // Provider order must match the constructor's parameter order; swapping the two
    // PermissionsService or the two AnalyticsService providers would still compile.
    PostViewPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            uploadManagerProvider.get(),
            postsServiceProvider.get(),
            likesServiceProvider.get(),
            flagsServiceProvider.get(),
            groupsServiceProvider.get(),
            followsServiceProvider.get(),
            permissionsServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection of the base-class services happens only after the constructor has already
    // assigned them.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, membersPermissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, membersAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor; no provider is called until get.
   */
  public static PostViewPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> membersPermissionsServiceProvider,
      Provider<AnalyticsService> membersAnalyticsServiceProvider) {
    return new PostViewPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        uploadManagerProvider,
        postsServiceProvider,
        likesServiceProvider,
        flagsServiceProvider,
        groupsServiceProvider,
        followsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider,
        membersPermissionsServiceProvider,
        membersAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter without member injection, so the base-class services hold only the
   * constructor arguments.
   */
  public static PostViewPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      UploadManager uploadManager,
      PostsService postsService,
      LikesService likesService,
      FlagsService flagsService,
      GroupsService groupsService,
      FollowsService followsService,
      PermissionsService permissionsService,
      AnalyticsService analyticsService) {
    return new PostViewPresenter(
        usersService,
        communitiesService,
        uploadManager,
        postsService,
        likesService,
        flagsService,
        groupsService,
        followsService,
        permissionsService,
        analyticsService);
  }
}
