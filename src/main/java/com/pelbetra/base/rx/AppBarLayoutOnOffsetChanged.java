/*
 * Bridges AppBarLayout offset callbacks into an Observable of scroll measurements. The instance
 * must be added as the layout's offset listener, and each change then emits the layout's total
 * scroll range with the new vertical offset. Only the emitter from the latest subscription is
 * kept, and changes that arrive before any subscription are dropped.
 */
package com.pelbetra.base.rx;

import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AppBarLayoutOnOffsetChanged implements ObservableOnSubscribe<AppBarLayoutOnOffsetChanged.Measurements>, AppBarLayout.OnOffsetChangedListener {

    private ObservableEmitter<Measurements> subscriber;

    public Observable<Measurements> getObservable() {
        return Observable.create(this);
    }

    @Override
    public void subscribe(ObservableEmitter<Measurements> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (subscriber != null) {
            subscriber.onNext(new Measurements(appBarLayout.getTotalScrollRange(), verticalOffset));
        }
    }

    public static class Measurements {
        public int totalScrollRange;
        public int verticalOffset;

        public Measurements(int totalScrollRange, int verticalOffset) {
            this.totalScrollRange = totalScrollRange;
            this.verticalOffset = verticalOffset;
        }
    }
}
