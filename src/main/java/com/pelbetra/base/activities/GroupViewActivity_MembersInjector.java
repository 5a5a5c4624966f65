/*
 * Supplies a GroupViewActivity with its dependencies. Each of the three providers held here is
 * asked for a value only when injectMembers runs, so each injection gets whatever the provider
 * returns at that moment. The presenter goes through InjectedActivity's injector for the inherited
 * field, while the tip tool and config are written straight into the activity's own fields.
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.GroupViewContract;
import com.pelbetra.base.utils.tiptool.TipTool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupViewActivity_MembersInjector implements MembersInjector<GroupViewActivity> {
  private final Provider<GroupViewContract.Presenter> presenterProvider;

  private final Provider<TipTool> tipToolProvider;

  private final Provider<Config> configProvider;

  public GroupViewActivity_MembersInjector(Provider<GroupViewContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider, Provider<Config> configProvider) {
    this.presenterProvider = presenterProvider;
    this.tipToolProvider = tipToolProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<GroupViewActivity> create(
      Provider<GroupViewContract.Presenter> presenterProvider,
      Provider<TipTool> tipToolProvider, Provider<Config> configProvider) {
    return new GroupViewActivity_MembersInjector(presenterProvider, tipToolProvider, configProvider);
  }

  @Override
  public void injectMembers(GroupViewActivity instance) {
    // The presenter is set first, then the tip tool, then the config; each assignment is
    // independent of the others.
    InjectedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectTipTool(instance, tipToolProvider.get());
    injectConfig(instance, configProvider.get());
  }

  public static void injectTipTool(GroupViewActivity instance, TipTool tipTool) {
    instance.tipTool = tipTool;
  }

  public static void injectConfig(GroupViewActivity instance, Config config) {
    instance.config = config;
  }
}
