/*
 * Fills GroupChatFragment's injected fields: the presenter through InjectedFragment's injector and
 * the presence client by direct assignment to its field. Each injection takes a fresh get() from
 * both providers, presenter first.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.GroupChatContract;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupChatFragment_MembersInjector implements MembersInjector<GroupChatFragment> {
  private final Provider<GroupChatContract.Presenter> presenterProvider;

  private final Provider<PresenceClient> presenceProvider;

  public GroupChatFragment_MembersInjector(
      Provider<GroupChatContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider) {
    this.presenterProvider = presenterProvider;
    this.presenceProvider = presenceProvider;
  }

  public static MembersInjector<GroupChatFragment> create(
      Provider<GroupChatContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider) {
    return new GroupChatFragment_MembersInjector(presenterProvider, presenceProvider);
  }

  @Override
  public void injectMembers(GroupChatFragment instance) {
    // The presenter field belongs to InjectedFragment, so its own injector sets it.
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPresence(instance, presenceProvider.get());
  }

  public static void injectPresence(GroupChatFragment instance, PresenceClient presence) {
    // Direct assignment works because the field is not private.
    instance.presence = presence;
  }
}
