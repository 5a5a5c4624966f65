/*
 * Builds CommentViewPresenter instances for Dagger from ten providers, in two steps that must stay
 * in this order. First, get() pulls eight services and passes them to the presenter's constructor
 * through newInstance. Then it pulls a PermissionsService and a second AnalyticsService and sets
 * them on the new object through BasePresenter_MembersInjector. Only the providers are stored, so
 * nothing is resolved until get() runs, and every get() call makes a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FlagsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.LikesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per dependency. The two AnalyticsService providers are kept apart because one
 * feeds the constructor and the other the later member injection, and nothing here makes them
 * resolve to the same object.
 */
public final class CommentViewPresenter_Factory implements Factory<CommentViewPresenter> {
  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<LikesService> likesServiceProvider;

  private final Provider<FlagsService> flagsServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public CommentViewPresenter_Factory(Provider<UploadManager> uploadManagerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PostsService> postsServiceProvider, Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider, Provider<GroupsService> groupsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.likesServiceProvider = likesServiceProvider;
    this.flagsServiceProvider = flagsServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public CommentViewPresenter get() {
    // Constructor dependencies are resolved in parameter order, so a provider that throws stops
    // the build before any member injection is attempted.
    CommentViewPresenter instance = newInstance(uploadManagerProvider.get(), usersServiceProvider.get(), communitiesServiceProvider.get(), postsServiceProvider.get(), likesServiceProvider.get(), flagsServiceProvider.get(), groupsServiceProvider.get(), analyticsServiceProvider.get());
    // Member injection runs only after construction, so the presenter's constructor cannot rely on
    // the permissions service being set.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    // The analytics service is handed over a second time here, from
    // injectedAnalyticsServiceProvider, after the constructor already received one from
    // analyticsServiceProvider.
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring code; it only stores the providers and resolves none of them.
   */
  public static CommentViewPresenter_Factory create(Provider<UploadManager> uploadManagerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PostsService> postsServiceProvider, Provider<LikesService> likesServiceProvider,
      Provider<FlagsService> flagsServiceProvider, Provider<GroupsService> groupsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new CommentViewPresenter_Factory(uploadManagerProvider, usersServiceProvider, communitiesServiceProvider, postsServiceProvider, likesServiceProvider, flagsServiceProvider, groupsServiceProvider, analyticsServiceProvider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Constructs the presenter from already resolved services with no member injection. A caller
   * using it directly gets an object without the permissions service or the second analytics
   * service set.
   */
  public static CommentViewPresenter newInstance(UploadManager uploadManager,
      UsersService usersService, CommunitiesService communitiesService, PostsService postsService,
      LikesService likesService, FlagsService flagsService, GroupsService groupsService,
      AnalyticsService analyticsService) {
    return new CommentViewPresenter(uploadManager, usersService, communitiesService, postsService, likesService, flagsService, groupsService, analyticsService);
  }
}
