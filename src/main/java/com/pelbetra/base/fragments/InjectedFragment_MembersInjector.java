/*
 * Sets the presenter field of InjectedFragment from a single provider, fetching a value from it on
 * each injectMembers call.
 */
package com.pelbetra.base.fragments;

import com.pelbetra.base.presenters.LanteniaPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectedFragment_MembersInjector<P extends LanteniaPresenter> implements MembersInjector<InjectedFragment<P>> {
    private final Provider<P> presenterProvider;

    public InjectedFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends LanteniaPresenter> MembersInjector<InjectedFragment<P>> create(Provider<P> presenterProvider) {
        return new InjectedFragment_MembersInjector<P>(presenterProvider);
    }

    @Override
    public void injectMembers(InjectedFragment<P> instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * This is static so subclass injectors can set the shared presenter field without building
     * this injector.
     */
    public static <P extends LanteniaPresenter> void injectPresenter(InjectedFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
