/*
 * Fills the injected fields of a ConversationsFragment for Dagger. On each injectMembers call, it
 * takes a presenter and a PresenceClient from their providers. The presenter is stored through
 * InjectedFragment's injector, and the presence client is written directly into the field.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.ConversationsContract;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<ConversationsContract.Presenter> presenterProvider;

  private final Provider<PresenceClient> presenceProvider;

  public ConversationsFragment_MembersInjector(Provider<ConversationsContract.Presenter> presenterProvider, Provider<PresenceClient> presenceProvider) {
      this.presenterProvider = presenterProvider;
      this.presenceProvider = presenceProvider;
  }

  public static MembersInjector<ConversationsFragment> create(Provider<ConversationsContract.Presenter> presenterProvider, Provider<PresenceClient> presenceProvider) {
      return new ConversationsFragment_MembersInjector(presenterProvider, presenceProvider);
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {
  // The providers are asked again on every call, so whether instances are shared depends on how
  // they are bound.
  InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  injectPresence(instance, presenceProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the fragment's
   * package.
   */
  public static void injectPresence(ConversationsFragment instance, PresenceClient presence) {
    instance.presence = presence;
  }
}
