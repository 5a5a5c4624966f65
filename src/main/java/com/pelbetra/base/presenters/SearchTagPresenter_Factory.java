/*
 * Builds SearchTagPresenter objects from six providers. get() pulls the users, communities, search
 * and hashtags services, in that order, and passes them to the constructor through newInstance. It
 * then hands the permissions and analytics services to the base presenter's static injectors.
 * create() wraps the same six providers, and its argument order must match the constructor.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTagPresenter_Factory implements Factory<SearchTagPresenter> {
  // The first four providers map one to one onto the presenter's constructor parameters, in the
  // same order.
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  private final Provider<SearchService> searchServiceProvider;

  private final Provider<HashtagsService> hashtagServiceProvider;

  // Not a constructor input; used only for member injection after the presenter is built.
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchTagPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<HashtagsService> hashtagServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.hashtagServiceProvider = hashtagServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  // Each call builds a new presenter and queries all six providers, so sharing of services depends
  // on provider scoping.
  @Override
  public SearchTagPresenter get() {
    SearchTagPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            searchServiceProvider.get(),
            hashtagServiceProvider.get());
    // Member injection runs only after newInstance returns, so these two services are supplied
    // after the constructor has run.
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  // UsersService, CommunitiesService, SearchService and HashtagsService are distinct types, so a
  // misordered call fails to compile rather than silently mixing up services.
  public static SearchTagPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<HashtagsService> hashtagServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchTagPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        searchServiceProvider,
        hashtagServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider);
  }

  // Gives only the constructor's four services, with no permissions or analytics injection.
  public static SearchTagPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      SearchService searchService,
      HashtagsService hashtagsService) {
    return new SearchTagPresenter(
        usersService, communitiesService, searchService, hashtagsService);
  }
}
