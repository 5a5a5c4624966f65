/*
 * Holds Flowable operators; it cannot be instantiated.
 */
package com.pelbetra.base.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class Operators {
    private Operators() {
        // prevent instantiation
    }

    /**
     * Returns an operator that relays the upstream Flowable unchanged and also subscribes to
     * source only to watch its errors. A source error goes downstream once at least one upstream
     * value has passed. Until then it is held, then delivered right after the first value. Values
     * from source are ignored.
     */
    public static <T> FlowableOperator<T, T> passErrorsDown(Flowable<T> source) {
        return observer -> {
            // These are created fresh inside the lambda, so each application of the operator has
            // its own flag and held error.
            final AtomicBoolean hasEmitted = new AtomicBoolean(false);
            final AtomicReference<Throwable> latestError = new AtomicReference<>();

            final FlowableSubscriber<T> wrapper = new FlowableSubscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                    observer.onSubscribe(s);
                }

                @Override
                public void onNext(T t) {
                    observer.onNext(t);
                    synchronized (hasEmitted) {
                        hasEmitted.set(true);
                        if (latestError.get() != null) {
                            // getAndSet clears the held error, so it is delivered only once. For
                            // example, if source fails before any value, the error is stored;
                            // upstream value A is then sent, and the error follows A immediately.
                            onError(latestError.getAndSet(null));
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    observer.onError(t);
                }

                @Override
                public void onComplete() {
                    observer.onComplete();
                    // Completion drops any held error, so a source failure that never met a value
                    // is never reported.
                    latestError.set(null);
                }
            };

            // The source subscription starts when the operator is applied, separately from the
            // upstream subscription.
            source.subscribe(value -> {
            }, error -> {
                // one lock with onNext, so an error that comes as the first value passes is not lost
                synchronized (hasEmitted) {
                    if (hasEmitted.get()) {
                        wrapper.onError(error);
                    } else {
                        latestError.set(error);
                    }
                }
            });

            return wrapper;
        };
    }
}
