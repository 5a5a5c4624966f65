/*
 * Fills the injected fields of UserPickerSheetActivity from two providers. The presenter goes
 * through InjectedActivity_MembersInjector.injectPresenter, and the PresenceClient is written
 * straight into the presence field. The constructor and create only store the providers, and each
 * injectMembers call asks both for a value at that moment.
 */
package com.pelbetra.base.activities;

import com.pelbetra.base.contracts.UserPickerSheetContract;
import com.pelbetra.base.utils.realtime.PresenceClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPickerSheetActivity_MembersInjector implements MembersInjector<UserPickerSheetActivity> {
  private final Provider<UserPickerSheetContract.Presenter> presenterProvider;

  private final Provider<PresenceClient> presenceProvider;

  public UserPickerSheetActivity_MembersInjector(
      Provider<UserPickerSheetContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider) {
    this.presenterProvider = presenterProvider;
    this.presenceProvider = presenceProvider;
  }

  public static MembersInjector<UserPickerSheetActivity> create(
      Provider<UserPickerSheetContract.Presenter> presenterProvider,
      Provider<PresenceClient> presenceProvider) {
    return new UserPickerSheetActivity_MembersInjector(presenterProvider, presenceProvider);
  }

  @Override
  public void injectMembers(UserPickerSheetActivity instance) {
    InjectedActivity_MembersInjector.<UserPickerSheetContract.Presenter>injectPresenter(instance, presenterProvider.get());
    injectPresence(instance, presenceProvider.get());
  }

  /**
   * The protected field can be written directly because this class shares the activity's package.
   */
  public static void injectPresence(UserPickerSheetActivity instance, PresenceClient presence) {
    instance.presence = presence;
  }
}
