/*
 * Builds CreatePresenter instances for Dagger. get() takes one value from each of six providers
 * and passes the upload manager, users, communities and groups services to the constructor through
 * newInstance. It then sets the permissions and analytics members from BasePresenter through
 * BasePresenter_MembersInjector. create only stores the providers, so nothing is resolved until
 * get(), and each get() returns a new presenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePresenter_Factory implements Factory<CreatePresenter> {
  private final Provider<UploadManager> uploadManagerProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * The analytics provider is used only for member injection, because the CreatePresenter
   * constructor takes no analytics argument.
   */
  private final Provider<AnalyticsService> analyticsServiceProvider;

  public CreatePresenter_Factory(
      Provider<UploadManager> uploadManagerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.uploadManagerProvider = uploadManagerProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public CreatePresenter get() {
    // The instance must exist before its members can be set, so construction comes first. The
    // providers are called in constructor-argument order, then permissions, then analytics.
    CreatePresenter instance =
        newInstance(
            uploadManagerProvider.get(),
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            groupsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    com.pelbetra.base.presenters.BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  public static CreatePresenter_Factory create(
      Provider<UploadManager> uploadManagerProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new CreatePresenter_Factory(
        uploadManagerProvider,
        usersServiceProvider,
        communitiesServiceProvider,
        groupsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  /**
   * Builds the presenter without member injection. Callers who use this directly must apply
   * CreatePresenter_MembersInjector afterwards to get the permissions and analytics members set.
   */
  public static CreatePresenter newInstance(
      UploadManager uploadManager,
      UsersService usersService,
      CommunitiesService communitiesService,
      GroupsService groupsService) {
    return new CreatePresenter(
        uploadManager, usersService, communitiesService, groupsService);
  }
}
