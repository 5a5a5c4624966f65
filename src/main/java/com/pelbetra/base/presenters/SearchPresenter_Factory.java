/*
 * Builds SearchPresenter objects from five providers. get() passes the users, communities and
 * first analytics values to the constructor through newInstance. It then passes the permissions
 * value and a second analytics value to the base presenter's static injectors. Two
 * AnalyticsService providers are kept because that service is both a constructor argument and a
 * base-class member here.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.UsersService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<UsersService> usersServiceProvider;

  private final Provider<CommunitiesService> communitiesServiceProvider;

  // Feeds the constructor's analytics argument. analyticsServiceProvider2 feeds member injection,
  // and the two may resolve to the same binding.
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider2;

  public SearchPresenter_Factory(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    this.usersServiceProvider = usersServiceProvider;
    this.communitiesServiceProvider = communitiesServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider2 = analyticsServiceProvider2;
  }

  // Reads analyticsServiceProvider for the constructor and analyticsServiceProvider2 for
  // injection. Swapping the two fields would still compile, because both have the same type.
  @Override
  public SearchPresenter get() {
    SearchPresenter instance =
        newInstance(
            usersServiceProvider.get(),
            communitiesServiceProvider.get(),
            analyticsServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider2.get());
    return instance;
  }

  // Callers must pass the providers in constructor order, with the constructor's analytics
  // provider third and the injected one fifth. Both are Provider<AnalyticsService>, so a swapped
  // pair still compiles.
  public static SearchPresenter_Factory create(
      Provider<UsersService> usersServiceProvider,
      Provider<CommunitiesService> communitiesServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider2) {
    return new SearchPresenter_Factory(
        usersServiceProvider,
        communitiesServiceProvider,
        analyticsServiceProvider,
        permissionsServiceProvider,
        analyticsServiceProvider2);
  }

  // Builds the presenter with a plain constructor call. The permissions service is not passed to
  // it and no member injection follows.
  public static SearchPresenter newInstance(
      UsersService usersService,
      CommunitiesService communitiesService,
      AnalyticsService analyticsService) {
    return new SearchPresenter(usersService, communitiesService, analyticsService);
  }
}
