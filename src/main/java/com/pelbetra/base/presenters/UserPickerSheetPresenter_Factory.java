/*
 * Builds UserPickerSheetPresenter instances for Dagger. get constructs the presenter with four
 * services through newInstance and then sets its inherited permission and analytics members
 * through BasePresenter_MembersInjector. The providers are only stored when the factory is created
 * and are resolved on each get call.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPickerSheetPresenter_Factory implements Factory<UserPickerSheetPresenter> {
  /**
   * Providers for the four constructor parameters, in parameter order.
   */
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<UsersService> usersServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Used only for member injection, because the presenter's constructor takes no
   * PermissionsService.
   */
  private final Provider<PermissionsService> permissionsServiceProvider;

  /**
   * Separate from analyticsServiceProvider, which feeds the constructor; this one feeds the member
   * injection in get.
   */
  private final Provider<AnalyticsService> memberAnalyticsServiceProvider;

  public UserPickerSheetPresenter_Factory(
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.usersServiceProvider = usersServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.memberAnalyticsServiceProvider = memberAnalyticsServiceProvider;
  }

  @Override
  public UserPickerSheetPresenter get() {
    // A new presenter per call, with each provider asked once.
    UserPickerSheetPresenter instance =
        newInstance(
            searchServiceProvider.get(),
            communitiesServiceProvider.get(),
            usersServiceProvider.get(),
            analyticsServiceProvider.get());
    // Member injection follows construction because it needs the instance.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, memberAnalyticsServiceProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without resolving any of them.
   */
  public static UserPickerSheetPresenter_Factory create(
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<UsersService> usersServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> memberAnalyticsServiceProvider) {
    return new UserPickerSheetPresenter_Factory(
        searchServiceProvider,
        communitiesServiceProvider,
        usersServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        memberAnalyticsServiceProvider);
  }

  /**
   * Plain construction with no member injection; get adds that step.
   */
  public static UserPickerSheetPresenter newInstance(
      SearchService searchService,
      CommunitiesService communitiesService,
      UsersService usersService,
      AnalyticsService analyticsService) {
    return new UserPickerSheetPresenter(
        searchService, communitiesService, usersService, analyticsService);
  }
}
