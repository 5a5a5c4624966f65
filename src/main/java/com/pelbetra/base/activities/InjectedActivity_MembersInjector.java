/*
 * Dagger members injector that takes a presenter from the provider on each injection and assigns
 * it to the activity's package-private presenter field.
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.presenters.LanteniaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedActivity_MembersInjector<P extends LanteniaPresenter>
    implements MembersInjector<InjectedActivity<P>> {
  private final Provider<P> presenterProvider;

  public InjectedActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends LanteniaPresenter> MembersInjector<InjectedActivity<P>> create(
      Provider<P> presenterProvider) {
    return new InjectedActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(InjectedActivity<P> instance) {
    // Each call to injectMembers asks the provider again, so scoping decides whether activities
    // share one presenter instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends LanteniaPresenter> void injectPresenter(
      InjectedActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
