/*
 * Observer whose callbacks all do nothing, so subclasses override only the events they need; an
 * error reaching onError is ignored unless that method is overridden.
 */
package com.pelbetra.base.rx;

import io.reactivex.observers.DisposableObserver;

public class BaseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = BaseObserver.class.getSimpleName();

    @Override
    public void onNext(T o) {
        // Empty
    }

    @Override
    public void onError(Throwable e) {
        // Empty
    }

    @Override
    public void onComplete() {
        // Empty
    }
}
