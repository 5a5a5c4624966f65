/*
 * Builds GroupFeedPresenter objects for Dagger, asking each Provider for its dependency only when
 * get() runs. Six services go through the static newInstance into the constructor. The permissions
 * service and a second analytics service are then passed to BasePresenter_MembersInjector, so a
 * presenter leaves get() only after both construction and member injection. The factory holds
 * nothing but its eight providers, and create is simply a static way to call the constructor.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.PostsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupFeedPresenter_Factory implements Factory<GroupFeedPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<PostsService> postsServiceProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Kept apart from analyticsServiceProvider: this one feeds member injection after construction,
   * while the other feeds the constructor, so the two may give the same or different instances
   * depending on their bindings.
   */
  private final Provider<AnalyticsService> injectedAnalyticsServiceProvider;

  public GroupFeedPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.postsServiceProvider = postsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.injectedAnalyticsServiceProvider = injectedAnalyticsServiceProvider;
  }

  @Override
  public GroupFeedPresenter get() {
    // Each provider is asked once per get() call, so whether presenters share a service instance
    // is decided by the provider's own binding, not by this factory.
    GroupFeedPresenter instance = newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(), groupsServiceProvider.get(), postsServiceProvider.get(), dataStoreProvider.get(), analyticsServiceProvider.get());
    // Runs only after the constructor returns, so the constructor can't rely on the permissions
    // service already being in place.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, injectedAnalyticsServiceProvider.get());
    return instance;
  }

  public static GroupFeedPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<PostsService> postsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> injectedAnalyticsServiceProvider) {
    return new GroupFeedPresenter_Factory(communitiesServiceProvider, usersServiceProvider, groupsServiceProvider, postsServiceProvider, dataStoreProvider, analyticsServiceProvider, permissionsServiceProvider, injectedAnalyticsServiceProvider);
  }

  /**
   * Calls the constructor and nothing else, with no member injection; a caller using it directly
   * must supply the permissions and analytics members itself.
   */
  public static GroupFeedPresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, GroupsService groupsService, PostsService postsService,
      DataStore dataStore, AnalyticsService analyticsService) {
    return new GroupFeedPresenter(communitiesService, usersService, groupsService, postsService, dataStore, analyticsService);
  }
}
