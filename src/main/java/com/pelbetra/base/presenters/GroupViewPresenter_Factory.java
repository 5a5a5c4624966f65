/*
 * Dagger factory for GroupViewPresenter: create stores eight providers, and get() draws one value
 * from each. get() builds the presenter through newInstance with the first six, then applies the
 * BasePresenter member injections for permissions and analytics. Because those injections run
 * after construction, the analytics service from the member provider is set after the one passed
 * to the constructor. newInstance on its own builds the presenter without those injections.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupViewPresenter_Factory implements Factory<GroupViewPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Serves only the member injection; the constructor takes no PermissionsService.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Kept separate from analyticsServiceProvider; this one feeds injectAnalyticsService rather than
   * the constructor.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public GroupViewPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public GroupViewPresenter get() {
    // Providers are queried on every call and newInstance constructs a new presenter each time;
    // whether the services are shared depends on how the providers are scoped.
    GroupViewPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            groupsServiceProvider.get(),
            uploadManagerProvider.get(),
            dataStoreProvider.get(),
            analyticsServiceProvider.get());
    // Permissions first, then analytics, both after the constructor has run.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static GroupViewPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<UploadManager> uploadManagerProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new GroupViewPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        groupsServiceProvider,
        uploadManagerProvider,
        dataStoreProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Takes the services directly, so a caller that already holds instances can build a presenter
   * without providers; the member injections are then left to that caller.
   */
  public static GroupViewPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      GroupsService groupsService,
      UploadManager uploadManager,
      DataStore dataStore,
      AnalyticsService analyticsService) {
    return new GroupViewPresenter(
        usersService,
        communitiesService,
        groupsService,
        uploadManager,
        dataStore,
        analyticsService);
  }
}
