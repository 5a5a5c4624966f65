/*
 * Small reusable Rx building blocks: a no-op action, a no-op error consumer, and a retry schedule
 * whose signature fits Flowable's retryWhen.
 */
package com.pelbetra.base.rx;

import com.pelbetra.base.utils.Pair;

import io.reactivex.Flowable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

/**
 * General purpose Rx Functions
 */

public final class Functions {

    private Functions() {
    }

    public static final int MAX_RETRY_COUNT = 4;

    public static io.reactivex.functions.Action emptyAction() {
        return () -> {} ;
    }

    public static Consumer<Throwable> emptyErrorConsumer(){
        return throwable -> {} ;
    }

    public static <T> Function<Flowable<T>, Publisher<?>> exponentialBackoff(int maxRetryCount) {
        // Each error is zipped with an attempt number from 0 to maxRetryCount. With 4, attempts 0
        // to 3 wait 1, 1, 2 and 3 seconds, because 1.5 raised to the attempt is truncated to int,
        // and attempt 4 rethrows its error to end the retries.
        return errors -> errors.zipWith(Flowable.range(0, maxRetryCount + 1), Pair::new)
                .flatMap(attemptAndError -> {

                    // If it reached the max retry count, throw the error
                    if (attemptAndError.second == maxRetryCount) {
                        // Function's apply may throw only Exception, so other Throwables such as
                        // Errors are wrapped in a CompositeException.
                        if (attemptAndError.first instanceof Exception) {
                            throw (Exception)attemptAndError.first;
                        } else {
                            throw new CompositeException((Throwable) attemptAndError.first);
                        }
                    }

                    // retry exponentially
                    return Flowable.timer((int) Math.pow(1.5, attemptAndError.second), TimeUnit.SECONDS);
                });
    }
}
