/*
 * Adapts PresenterModule's static ApplicationPresenter provider to Dagger's Factory interface. It
 * fetches the AppComponent from a Provider on each get() and rejects a null result.
 */
package com.pelbetra.base.module;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.presenters.ApplicationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideApplicationPresenterFactory implements Factory<ApplicationPresenter> {
  private final Provider<AppComponent> appComponentProvider;

  public PresenterModule_ProvideApplicationPresenterFactory(
      Provider<AppComponent> appComponentProvider) {
    this.appComponentProvider = appComponentProvider;
  }

  @Override
  public ApplicationPresenter get() {
    // The component is fetched on every call, and the module method builds a new presenter each
    // time.
    return provideApplicationPresenter(appComponentProvider.get());
  }

  public static PresenterModule_ProvideApplicationPresenterFactory create(
      Provider<AppComponent> appComponentProvider) {
    return new PresenterModule_ProvideApplicationPresenterFactory(appComponentProvider);
  }

  public static ApplicationPresenter provideApplicationPresenter(AppComponent appComponent) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PresenterModule.provideApplicationPresenter(appComponent));
  }
}
