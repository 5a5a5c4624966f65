/*
 * Builds GroupMemberPresenter objects for Dagger. get() takes the communities, users, groups,
 * group users and follows services and the DataStore from their providers and passes all six to
 * the constructor through newInstance. It then gives the permissions and analytics services to
 * BasePresenter_MembersInjector. The constructor takes no analytics service here, so the single
 * analytics provider feeds member injection only. The factory keeps its eight providers and no
 * other state.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupMemberPresenter_Factory implements Factory<GroupMemberPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<GroupUsersService> groupUsersServiceProvider;

  private final Provider<FollowsService> followsServiceProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * The only analytics source for this presenter; it is used in member injection, not in
   * construction.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GroupMemberPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.groupUsersServiceProvider = groupUsersServiceProvider;
    this.followsServiceProvider = followsServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public GroupMemberPresenter get() {
    // Each provider is asked once per presenter, so instance sharing between presenters depends on
    // the providers' bindings; the DataStore passed here is the one the presenter reads cached
    // groups from.
    GroupMemberPresenter instance = newInstance(communitiesServiceProvider.get(), usersServiceProvider.get(), groupsServiceProvider.get(), groupUsersServiceProvider.get(), followsServiceProvider.get(), dataStoreProvider.get());
    // Member injection follows construction, so the base-class services are not yet set while the
    // constructor runs.
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    return instance;
  }

  public static GroupMemberPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GroupMemberPresenter_Factory(communitiesServiceProvider, usersServiceProvider, groupsServiceProvider, groupUsersServiceProvider, followsServiceProvider, dataStoreProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  /**
   * Only calls the constructor; a presenter made this way has no permissions or analytics member
   * until someone injects them.
   */
  public static GroupMemberPresenter newInstance(CommunitiesService communitiesService,
      UsersService usersService, GroupsService groupsService, GroupUsersService groupUsersService,
      FollowsService followsService, DataStore dataStore) {
    return new GroupMemberPresenter(communitiesService, usersService, groupsService, groupUsersService, followsService, dataStore);
  }
}
