/*
 * Base for prompts that ModalManager can offer: canShow emits a pair of this modal and whether to
 * show it, and show displays it. By default the pair says false and show does nothing. The
 * one-argument constructor takes the AppComponent from the application context, which must be a
 * BasePotatoApplication or the cast throws.
 */
package com.pelbetra.base.modals;

import android.content.Context;

import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;

public class Modal {

    protected Context context;
    protected AppComponent component;

    public Modal(Context context) {
        this(context, ((BasePotatoApplication)context.getApplicationContext()).getAppComponent());
    }

    public Modal(Context context, AppComponent component) {
        this.context = context;
        this.component = component;
    }

    public void show() {}

    public Observable<Pair<Modal, Boolean>> canShow() {
        return Observable.just(new Pair<Modal, Boolean>(this, false));
    }
}
