/*
 * Replays the last item an Observable emitted, together with the time it arrived, in place of a
 * fresh source while that item is younger than the configured period.
 */
package com.pelbetra.base.rx;

import com.pelbetra.base.utils.Pair;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Cache specific results
 */
public class CacheObservable<T> {

    private boolean enabled = true;
    private int period;

    protected Pair<DateTime, T> lastItem;

    /**
     * The period is kept in whole seconds, so 2 minutes becomes 120, while 500 milliseconds
     * truncates to 0 and a zero period never serves the cache.
     */
    public CacheObservable(int period, TimeUnit timeUnit) {
        this.period = (int) TimeUnit.SECONDS.convert(period, timeUnit);
    }

    public CacheObservable(int seconds) {
        this(seconds, TimeUnit.SECONDS);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Observable<T> wrap(Observable<T> observable) {

        // The cache is served only when it is enabled, an item is stored, and the store time plus
        // the period is still after now; otherwise the source is returned with a hook that records
        // each emitted item, so the last one wins.
        if (enabled && lastItem != null && lastItem.first.plusSeconds(period).isAfter(DateTime.now())) {
            return Observable.create(subscriber -> {
                subscriber.onNext(lastItem.second);
                subscriber.onComplete();
            });
        }

        return observable.doOnNext(item -> lastItem = new Pair<>(DateTime.now(), item));
    }

    public void clear() {
        lastItem = null;
    }
}
