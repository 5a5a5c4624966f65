/*
 * Builds SearchUserPresenter objects from six providers. get() pulls the users, follows, search
 * and communities services, in the constructor's parameter order, and passes them through
 * newInstance. It then hands the permissions and analytics services to the base presenter's static
 * injectors. create() takes the same six providers in that order.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  // The first four providers follow the constructor's parameter order, which puts FollowsService
  // second.
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<FollowsService> followsServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  // Not passed to the constructor; used only for member injection after construction.
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchUserPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.followsServiceProvider = followsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Each call builds a new presenter and queries every provider again, so whether services are
  // shared depends on provider scoping.
  @Override
  public SearchUserPresenter get() {
    SearchUserPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            followsServiceProvider.get(),
            searchServiceProvider.get(),
            communitiesServiceProvider.get());
    // These two calls run after newInstance returns, so this factory supplies the permissions and
    // analytics services only once the constructor has finished.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  // The four service types are distinct, so passing providers in the wrong order fails to compile
  // instead of mixing up services.
  public static SearchUserPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<FollowsService> followsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchUserPresenter_Factory(
        usersServiceProvider,
        followsServiceProvider,
        searchServiceProvider,
        communitiesServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  // Needs only the constructor's four services and performs no permissions or analytics injection.
  public static SearchUserPresenter newInstance(
      UsersService usersService,
      FollowsService followsService,
      SearchService searchService,
      CommunitiesService communitiesService) {
    return new SearchUserPresenter(
        usersService, followsService, searchService, communitiesService);
  }
}
