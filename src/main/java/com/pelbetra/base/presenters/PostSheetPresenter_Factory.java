/*
 * Creates PostSheetPresenter instances for Dagger. get() constructs the presenter with the
 * PostsService and CommunitiesService from their providers. It then sets the permissions and
 * analytics fields inherited from BasePresenter through BasePresenter_MembersInjector. create()
 * wraps the public constructor, and newInstance() performs construction alone.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostSheetPresenter_Factory implements Factory<PostSheetPresenter> {
  private final Provider<PostsService> postsServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public PostSheetPresenter_Factory(
      Provider<PostsService> postsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.postsServiceProvider = postsServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PostSheetPresenter get() {
    // Only the posts and communities services reach the constructor. The permissions and analytics
    // providers are used solely for member injection after construction.
    PostSheetPresenter instance =
        newInstance(postsServiceProvider.get(), communitiesServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    // The instance is returned only after both inherited fields have been injected.
    return instance;
  }

  public static PostSheetPresenter_Factory create(
      Provider<PostsService> postsServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new PostSheetPresenter_Factory(
        postsServiceProvider,
        communitiesServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * Performs construction only. A caller that uses it directly must inject permissions and
   * analytics separately, for example with PostSheetPresenter_MembersInjector.
   */
  public static PostSheetPresenter newInstance(
      PostsService postsService, CommunitiesService communitiesService) {
    return new PostSheetPresenter(postsService, communitiesService);
  }
}
