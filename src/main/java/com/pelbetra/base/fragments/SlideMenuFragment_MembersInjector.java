/*
 * Supplies SlideMenuFragment's injected fields from three providers. injectMembers asks each
 * provider for a value on every call, sets the presenter through InjectedFragment_MembersInjector,
 * and assigns tipTool and roxService directly. The static inject methods set one field each.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.SlideMenuContract;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideMenuFragment_MembersInjector
    implements MembersInjector<SlideMenuFragment> {
  private final Provider<SlideMenuContract.Presenter> presenterProvider;

  private final Provider<TipTool> tipToolProvider;

  private final Provider<RoxService> roxServiceProvider;

  public SlideMenuFragment_MembersInjector(
      Provider<SlideMenuContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider,
      Provider<RoxService> roxServiceProvider) {
    this.presenterProvider = presenterProvider;
    this.tipToolProvider = tipToolProvider;
    this.roxServiceProvider = roxServiceProvider;
  }

  public static MembersInjector<SlideMenuFragment> create(
      Provider<SlideMenuContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider,
      Provider<RoxService> roxServiceProvider) {
    return new SlideMenuFragment_MembersInjector(
        presenterProvider, tipToolProvider, roxServiceProvider);
  }

  @Override
  public void injectMembers(SlideMenuFragment instance) {
    // Because get() runs on each injection, the provider decides whether the fragment receives a
    // shared or a new instance.
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    instance.tipTool = tipToolProvider.get();
    instance.roxService = roxServiceProvider.get();
  }

  public static void injectTipTool(SlideMenuFragment instance, TipTool tipTool) {
    instance.tipTool = tipTool;
  }

  public static void injectRoxService(
      SlideMenuFragment instance, RoxService roxService) {
    instance.roxService = roxService;
  }
}
