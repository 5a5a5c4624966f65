/*
 * Base activity that holds an injected presenter and calls presenter.onViewDestroyed once the
 * lifecycle reaches getTerminalEvent, which is DESTROY by default.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;

import com.pelbetra.base.presenters.LanteniaPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public abstract class InjectedActivity<P extends LanteniaPresenter> extends LanteniaActivity {

    /**
     * Filled in by InjectedActivity_MembersInjector; it must be set before the terminal event
     * fires, or the callback throws NullPointerException.
     */
    @Inject
    P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only events equal to getTerminalEvent pass the filter; subclasses can override it to
        // release the presenter earlier, for example on STOP.
        addDisposable(lifecycle().filter(e -> e.equals(getTerminalEvent()))
                .subscribe(e -> presenter.onViewDestroyed()));
    }

    protected ActivityEvent getTerminalEvent() {
        return ActivityEvent.DESTROY;
    }
}
