/*
 * Modal shown when the user service's custom-field validation reports any invalid field; it then
 * opens the custom-field recapture screen. The check runs inside a static CacheObservable
 * constructed with 180, which every instance shares. show clears that cache before starting the
 * screen.
 */
package com.pelbetra.base.modals;

import android.content.Context;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.rx.CacheObservable;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;

public class CustomFieldsModal extends Modal {

    public static CacheObservable<Pair<Modal, Boolean>> cache = new CacheObservable<>(180);

    public CustomFieldsModal(Context context) {
        super(context);
    }

    public CustomFieldsModal(Context context, AppComponent component) {
        super(context, component);
    }

    @Override
    public void show() {
        cache.clear();
        context.startActivity(IntentFactory.recaptureCustomFields(context));
    }

    @Override
    public Observable<Pair<Modal, Boolean>> canShow() {
        return cache.wrap(
            component.usersService().validateCustomFields().toObservable()
                .flatMap((invalidFields) -> {
                    // An empty invalid-field list gives false, so under ModalManager the next
                    // modal is checked instead.
                    boolean show = !invalidFields.isEmpty();
                    return Observable.just(new Pair<Modal, Boolean>(this, show));
                })
        );
    }
}
