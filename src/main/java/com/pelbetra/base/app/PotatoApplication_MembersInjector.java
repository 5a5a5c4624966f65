/*
 * Sets the presenter field of a PotatoApplication: the provider given to create or the constructor
 * is asked for a presenter on each injectMembers call, and injectPresenter then assigns it.
 */
package com.pelbetra.base.app;

import com.pelbetra.base.presenters.ApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PotatoApplication_MembersInjector implements MembersInjector<PotatoApplication> {
  private final Provider<ApplicationPresenter> presenterProvider;

  public PotatoApplication_MembersInjector(Provider<ApplicationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PotatoApplication> create(
      Provider<ApplicationPresenter> presenterProvider) {
    return new PotatoApplication_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PotatoApplication instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Assigns the package-private field directly, so this class must stay in the application's
  // package.
  public static void injectPresenter(PotatoApplication instance, ApplicationPresenter presenter) {
    instance.presenter = presenter;
  }
}
