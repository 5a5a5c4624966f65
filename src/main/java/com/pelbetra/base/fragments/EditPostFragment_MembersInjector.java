/*
 * Sets EditPostFragment's presenter, through the shared InjectedFragment injector, and its
 * AutocompletePresenter from two providers. create is a static factory for the same object, and
 * each injectMembers call takes one fresh value from each provider.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.EditPostContract;
import com.pelbetra.base.presenters.AutocompletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPostFragment_MembersInjector implements
    MembersInjector<EditPostFragment> {
  private final Provider<EditPostContract.Presenter> presenterProvider;

  private final Provider<AutocompletePresenter> autocompletePresenterProvider;

  public EditPostFragment_MembersInjector(
      Provider<EditPostContract.Presenter> presenterProvider,
      Provider<AutocompletePresenter> autocompletePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.autocompletePresenterProvider = autocompletePresenterProvider;
  }

  public static MembersInjector<EditPostFragment> create(
      Provider<EditPostContract.Presenter> presenterProvider,
      Provider<AutocompletePresenter> autocompletePresenterProvider) {
    return new EditPostFragment_MembersInjector(presenterProvider, autocompletePresenterProvider);
  }

  @Override
  public void injectMembers(EditPostFragment instance) {
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The autocomplete presenter must be set before setupAutocomplete hands it to both edit
    // fields.
    injectAutocompletePresenter(instance, autocompletePresenterProvider.get());
  }

  /**
   * Static so the field can be assigned alone without building an injector.
   */
  public static void injectAutocompletePresenter(EditPostFragment instance,
      AutocompletePresenter autocompletePresenter) {
    instance.autocompletePresenter = autocompletePresenter;
  }
}
