/*
 * Builds EditProfilePresenter objects on demand from seven javax.inject providers. Five providers
 * feed the constructor through newInstance, and the other two supply the PermissionsService and
 * AnalyticsService members that BasePresenter_MembersInjector sets afterwards. create and the
 * public constructor only store the providers. No service is requested until get is called, and
 * each get call asks every provider again.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<GroupUsersService> groupUsersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * A second AnalyticsService provider, kept apart from the constructor one. This one fills the
   * member declared on BasePresenter, so the presenter receives two references that come from two
   * separate get calls.
   */
  private final Provider<AnalyticsService> baseAnalyticsServiceProvider;

  public EditProfilePresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.groupUsersServiceProvider = groupUsersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.baseAnalyticsServiceProvider = baseAnalyticsServiceProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Constructor arguments must come first because the object does not exist yet; the providers
    // are read in parameter order.
    EditProfilePresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            groupsServiceProvider.get(),
            groupUsersServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection runs only after construction, so neither PermissionsService nor the base
    // AnalyticsService member is set while the EditProfilePresenter constructor runs.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, baseAnalyticsServiceProvider.get());
    return instance;
  }

  public static EditProfilePresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> baseAnalyticsServiceProvider) {
    return new EditProfilePresenter_Factory(
        communitiesServiceProvider,
        usersServiceProvider,
        groupsServiceProvider,
        groupUsersServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        baseAnalyticsServiceProvider);
  }

  /**
   * Builds the presenter without member injection. A caller using this directly must still set the
   * two BasePresenter members, for example through EditProfilePresenter_MembersInjector.
   */
  public static EditProfilePresenter newInstance(
      CommunitiesService communitiesService,
      UsersService usersService,
      GroupsService groupsService,
      GroupUsersService groupUsersService,
      AnalyticsService analyticsService) {
    return new EditProfilePresenter(
        communitiesService, usersService, groupsService, groupUsersService, analyticsService);
  }
}
