/*
 * Modal shown when the current user's terms-of-service id differs from the id of the terms that
 * the client service returns; it then opens the terms screen. canShow reloads the user, reads it,
 * fetches the terms and zips both into one pair. The result is held in a static CacheObservable,
 * which show clears.
 */
package com.pelbetra.base.modals;

import android.content.Context;

import com.pelbetra.base.component.AppComponent;
import com.pelbetra.base.rx.CacheObservable;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;

public class TermsOfServiceModal extends Modal {

    public static CacheObservable<Pair<Modal, Boolean>> cache = new CacheObservable<>(180);

    public TermsOfServiceModal(Context context) {
        super(context);
    }

    public TermsOfServiceModal(Context context, AppComponent component) {
        super(context, component);
    }

    @Override
    public void show() {
        cache.clear();
        context.startActivity(IntentFactory.terms(context, false));
    }

    @Override
    public Observable<Pair<Modal, Boolean>> canShow() {
        return cache.wrap(
            Observable.zip(
                component.usersService().reloadMe().andThen(component.usersService().getMeFlowable(true)).toObservable(),
                component.clientService().getTermsOfService(),
                (user, termsOfService) -> {
                return new Pair<Modal, Boolean>(
                    this,
                    !termsOfService.id.equals(user.getTermsOfServiceId())
                );
            })
        );
    }
}
