/*
 * Sets a DiscoverHostFragment's injected fields from two providers: the presenter through the
 * shared InjectedFragment injector, and the io scheduler directly into its field. Each
 * injectMembers call asks both providers for a value, so whether instances are shared depends on
 * what the providers return.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.contracts.DiscoverHostContract;

import dagger.MembersInjector;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Provider;

public final class DiscoverHostFragment_MembersInjector implements
    MembersInjector<DiscoverHostFragment> {
  private final Provider<DiscoverHostContract.Presenter> presenterProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public DiscoverHostFragment_MembersInjector(
      Provider<DiscoverHostContract.Presenter> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.presenterProvider = presenterProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the same two providers.
   */
  public static MembersInjector<DiscoverHostFragment> create(
      Provider<DiscoverHostContract.Presenter> presenterProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new DiscoverHostFragment_MembersInjector(presenterProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(DiscoverHostFragment instance) {
    // Presenter is set first, then the scheduler; both must be present before the fragment's setUp
    // methods and animateNavBar use them.
    InjectedFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
  }

  /**
   * Kept static so the scheduler can be assigned on its own; the qualifier matches the one on the
   * fragment's field.
   */
  @Named("ioScheduler")
  public static void injectIoScheduler(DiscoverHostFragment instance, Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }
}
