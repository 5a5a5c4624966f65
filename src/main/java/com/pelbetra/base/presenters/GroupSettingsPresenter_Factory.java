/*
 * Dagger factory that builds a GroupSettingsPresenter from service providers. get() pulls one
 * value from each provider and constructs the presenter through newInstance with four of them. It
 * then runs the two BasePresenter member injections for the permissions and analytics services.
 * create is the static entry point that takes the six providers. There are two separate
 * AnalyticsService providers because the constructor and the member injection each consume one.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupSettingsPresenter_Factory implements Factory<GroupSettingsPresenter> {
  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<GroupsService> groupsServiceProvider;

  private final Provider<GroupUsersService> groupUsersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Used only for member injection, because the presenter's constructor takes no
   * PermissionsService.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Second analytics provider, which feeds the member injection rather than the constructor.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public GroupSettingsPresenter_Factory(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.groupsServiceProvider = groupsServiceProvider;
    this.groupUsersServiceProvider = groupUsersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public GroupSettingsPresenter get() {
    // Each call asks every provider again, so whether service instances are shared depends on how
    // the providers are scoped.
    GroupSettingsPresenter instance =
        newInstance(
            communitiesServiceProvider.get(),
            groupsServiceProvider.get(),
            groupUsersServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection runs after construction, so the analytics service it sets is applied after
    // the one the constructor assigned.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  public static GroupSettingsPresenter_Factory create(
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<GroupsService> groupsServiceProvider,
      Provider<GroupUsersService> groupUsersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new GroupSettingsPresenter_Factory(
        communitiesServiceProvider,
        groupsServiceProvider,
        groupUsersServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Plain construction that skips the member injections get() adds afterwards.
   */
  public static GroupSettingsPresenter newInstance(
      CommunitiesService communitiesService,
      GroupsService groupsService,
      GroupUsersService groupUsersService,
      AnalyticsService analyticsService) {
    return new GroupSettingsPresenter(
        communitiesService, groupsService, groupUsersService, analyticsService);
  }
}
