/*
 * Checks the listener's modals in list order and shows the first one whose canShow emits true,
 * after which checking stops.
 */
package com.pelbetra.base.modals;

import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModalManager {

    /**
     * Global switch read on each show call; when false, show returns without checking any modal.
     */
    public static boolean isEnabled = true;

    public interface Listener {
        List<Modal> getModals();
    }

    private Listener listener;
    private Disposable disposable;

    public ModalManager(Listener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!isEnabled) {
            return;
        }

        // concatMap checks modals one at a time. takeUntil completes after the first true pair but
        // still emits it. Subscription starts 500 ms late, and results are handled on the main
        // thread. Any error is swallowed and ends the sequence; every pair before it was false, so
        // nothing is shown.
        disposable = Observable.fromIterable(listener.getModals())
            .concatMap((modal) -> modal.canShow())
            .takeUntil((pair) -> pair.second)
            .delaySubscription(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((pair) -> {
                if (pair.second) {
                    pair.first.show();
                }
            }, (throwable) -> { });
    }

    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
