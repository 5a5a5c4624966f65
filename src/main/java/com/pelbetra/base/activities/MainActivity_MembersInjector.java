/*
 * Fills MainActivity's injected fields from two providers. The presenter goes through the base
 * activity's injector, and the tip tool is set directly on its field. Each provider is queried
 * once per injectMembers call, and create is a static factory equal to the constructor.
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.contracts.MainContract;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainContract.Presenter> presenterProvider;

  private final Provider<TipTool> tipToolProvider;

  public MainActivity_MembersInjector(
      Provider<MainContract.Presenter> presenterProvider, Provider<TipTool> tipToolProvider) {
    this.presenterProvider = presenterProvider;
    this.tipToolProvider = tipToolProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainContract.Presenter> presenterProvider, Provider<TipTool> tipToolProvider) {
    return new MainActivity_MembersInjector(presenterProvider, tipToolProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter is set before the tip tool, through the injector of InjectedActivity, whose
    // generic type it fills.
    InjectedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectTipTool(instance, tipToolProvider.get());
  }

  public static void injectTipTool(MainActivity instance, TipTool tipTool) {
    instance.tipTool = tipTool;
  }
}
