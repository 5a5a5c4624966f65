/*
 * Creates AutocompletePresenter instances. get() builds one from the search-service provider
 * through newInstance, then sets the inherited permissions and analytics fields from their
 * providers. create returns a factory holding all three providers, and newInstance calls only the
 * constructor, without that second step.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.PermissionsService;
import com.pelbetra.base.services.SearchService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutocompletePresenter_Factory implements Factory<AutocompletePresenter> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<PermissionsService> permissionsServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AutocompletePresenter_Factory(
      Provider<SearchService> searchServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.permissionsServiceProvider = permissionsServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Returns a new presenter on every call; the member fields are set only after the constructor
   * has stored the search service.
   */
  @Override
  public AutocompletePresenter get() {
    AutocompletePresenter instance = newInstance(searchServiceProvider.get());
    BasePresenter_MembersInjector.injectPermissionsService(
        instance, permissionsServiceProvider.get());
    BasePresenter_MembersInjector.injectAnalyticsService(
        instance, analyticsServiceProvider.get());
    return instance;
  }

  public static AutocompletePresenter_Factory create(
      Provider<SearchService> searchServiceProvider,
      Provider<PermissionsService> permissionsServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AutocompletePresenter_Factory(
        searchServiceProvider, permissionsServiceProvider, analyticsServiceProvider);
  }

  public static AutocompletePresenter newInstance(SearchService searchService) {
    return new AutocompletePresenter(searchService);
  }
}
