/*
 * Supplies the permissions and analytics services to a SearchGroupPresenter that already exists.
 * injectMembers pulls one value from each stored provider and passes it to the base presenter's
 * static injectors, permissions first and then analytics. SearchGroupPresenter_Factory.get()
 * performs the same two steps itself.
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
public final class SearchGroupPresenter_MembersInjector
    implements MembersInjector<SearchGroupPresenter> {
  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public SearchGroupPresenter_MembersInjector(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<SearchGroupPresenter> create(
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new SearchGroupPresenter_MembersInjector(
        permissionsServiceProvider, analyticsServiceProvider);
  }

  // Asks both providers again on every invocation, so each call passes whatever values the
  // providers return at that moment.
  @Override
  public void injectMembers(SearchGroupPresenter instance) {
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
  }
}
