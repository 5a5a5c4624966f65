/*
 * Wraps PresenterModule's AutocompletePresenter provider as a Dagger Factory. get() asks the
 * SearchService Provider for an instance, passes it to the module method and checks that the
 * result is non-null.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.presenters.AutocompletePresenter;
import com.pelbetra.base.services.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideAutocompletePresenterFactory implements Factory<AutocompletePresenter> {
  private final Provider<SearchService> searchServiceProvider;

  public PresenterModule_ProvideAutocompletePresenterFactory(
      Provider<SearchService> searchServiceProvider) {
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public AutocompletePresenter get() {
    // The SearchService is resolved on each call rather than captured at construction. That way,
    // whatever scope the binding behind the Provider has is honored every time.
    return provideAutocompletePresenter(searchServiceProvider.get());
  }

  public static PresenterModule_ProvideAutocompletePresenterFactory create(
      Provider<SearchService> searchServiceProvider) {
    return new PresenterModule_ProvideAutocompletePresenterFactory(searchServiceProvider);
  }

  public static AutocompletePresenter provideAutocompletePresenter(SearchService searchService) {
    return Preconditions.checkNotNullFromProvides(PresenterModule.provideAutocompletePresenter(searchService));
  }
}
