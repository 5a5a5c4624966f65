/*
 * Fills a UserFragment's injected fields from two Dagger providers: the presenter through the
 * shared InjectedFragment injector, then the TipTool field directly.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.UserContract;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserContract.Presenter> presenterProvider;
  private final Provider<TipTool> tipToolProvider;

  public UserFragment_MembersInjector(
      Provider<UserContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider) {
    this.presenterProvider = presenterProvider;
    this.tipToolProvider = tipToolProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider) {
    return new UserFragment_MembersInjector(presenterProvider, tipToolProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // Each injectMembers call asks both providers again, so each provider's scope decides whether
    // instances are shared between fragments.
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectTipTool(instance, tipToolProvider.get());
  }

  /**
   * Assigns the tipTool field directly from this package, which requires the field to be
   * non-private.
   */
  public static void injectTipTool(UserFragment instance, TipTool tipTool) {
    instance.tipTool = tipTool;
  }

}
