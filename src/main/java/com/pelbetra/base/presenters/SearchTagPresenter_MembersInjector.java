/*
 * Supplies the permissions and analytics services to a SearchTagPresenter that already exists.
 * injectMembers reads one value from each stored provider and passes it to the base presenter's
 * static injectors, permissions first. SearchTagPresenter_Factory.get() makes the same two calls
 * after construction.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTagPresenter_MembersInjector implements MembersInjector<SearchTagPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchTagPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<SearchTagPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchTagPresenter_MembersInjector(permissionsServiceProvider, analyticsServiceProvider);
  }

  // Calls both providers again on every invocation, so repeated calls pass the values current at
  // that time.
  @Override
  public void injectMembers(SearchTagPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
  }
}
