/*
 * Fills CreateActivity's two injected fields from two providers, asking each provider for a value
 * on every injectMembers call.
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.contracts.CreateContract;
import com.pelbetra.base.presenters.AutocompletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateActivity_MembersInjector implements MembersInjector<CreateActivity> {
  private final Provider<CreateContract.Presenter> presenterProvider;

  private final Provider<AutocompletePresenter> autocompletePresenterProvider;

  public CreateActivity_MembersInjector(
      Provider<CreateContract.Presenter> presenterProvider,
      Provider<AutocompletePresenter> autocompletePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.autocompletePresenterProvider = autocompletePresenterProvider;
  }

  public static MembersInjector<CreateActivity> create(
      Provider<CreateContract.Presenter> presenterProvider,
      Provider<AutocompletePresenter> autocompletePresenterProvider) {
    return new CreateActivity_MembersInjector(presenterProvider, autocompletePresenterProvider);
  }

  @Override
  public void injectMembers(CreateActivity instance) {
    // The presenter field is declared on InjectedActivity, so that class's injector sets it; the
    // autocomplete presenter is set by this class's own helper below.
    InjectedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAutocompletePresenter(instance, autocompletePresenterProvider.get());
  }

  public static void injectAutocompletePresenter(CreateActivity instance,
      AutocompletePresenter autocompletePresenter) {
    // Writes the protected field directly, which works because the injector is in the activity's
    // package.
    instance.autocompletePresenter = autocompletePresenter;
  }
}
