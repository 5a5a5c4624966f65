/*
 * Builds SearchGroupPresenter objects from five providers. get() first pulls the users, search and
 * communities services and passes them to the constructor through newInstance. It then pulls the
 * permissions and analytics services and hands them to the base presenter's static injectors. The
 * constructor therefore runs before this factory supplies those two services. create() is the
 * static entry point that wraps the same five providers in a new factory.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchGroupPresenter_Factory implements Factory<SearchGroupPresenter> {
  // Only this provider and the next two feed the constructor; the permissions and analytics
  // providers below are used solely for member injection after construction.
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchGroupPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Calls get() on every provider each time it runs. Whether the presenter shares its services
  // with other objects depends on how those providers are scoped, not on this factory.
  @Override
  public SearchGroupPresenter get() {
    SearchGroupPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            searchServiceProvider.get(),
            communitiesServiceProvider.get());
    // The permissions and analytics services go through BasePresenter_MembersInjector because they
    // are base presenter members rather than constructor parameters.
    // SearchGroupPresenter_MembersInjector makes the same two calls in the same order.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  public static SearchGroupPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchGroupPresenter_Factory(
        usersServiceProvider,
        searchServiceProvider,
        communitiesServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  // Builds a presenter from three ready service instances without any providers. Unlike get(), it
  // does not pass the permissions or analytics service to the presenter.
  public static SearchGroupPresenter newInstance(
      UsersService usersService,
      SearchService searchService,
      CommunitiesService communitiesService) {
    return new SearchGroupPresenter(usersService, searchService, communitiesService);
  }
}
