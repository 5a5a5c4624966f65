/*
 * Fills DirectMessagingActivity's injected fields from Dagger providers: the presenter through
 * InjectedActivity_MembersInjector, and presence and config by direct assignment. Each
 * injectMembers call takes one instance from every provider via get().
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.contracts.DirectMessagingContract;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectMessagingActivity_MembersInjector implements MembersInjector<DirectMessagingActivity> {
  private final Provider<DirectMessagingContract.Presenter> presenterProvider;

  private final Provider<PresenceClient> presenceProvider;

  private final Provider<Config> configProvider;

  public DirectMessagingActivity_MembersInjector(
      Provider<DirectMessagingContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider, Provider<Config> configProvider) {
    this.presenterProvider = presenterProvider;
    this.presenceProvider = presenceProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DirectMessagingActivity> create(
      Provider<DirectMessagingContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider, Provider<Config> configProvider) {
    return new DirectMessagingActivity_MembersInjector(presenterProvider, presenceProvider, configProvider);
  }

  @Override
  public void injectMembers(DirectMessagingActivity instance) {
    // The presenter field is declared on InjectedActivity, so its injector sets it; presence and
    // config are then written by the static helpers below.
    InjectedActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresence(instance, presenceProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // These static helpers assign the protected fields directly, which works because they are in the
  // activity's package.
  public static void injectPresence(DirectMessagingActivity instance, PresenceClient presence) {
    instance.presence = presence;
  }

  public static void injectConfig(DirectMessagingActivity instance, Config config) {
    instance.config = config;
  }
}
