package com.pelbetra.base.rx;

import io.reactivex.ObservableTransformer;

/**
 * Reusable compositions for {@code Observable.compose}.
 */
public final class Composition {

    private Composition() {
        throw new AssertionError("Cannot instantiate.");
    }

    /**
     * Runs the action after every item and after an error, e.g. to stop a refresh indicator
     * whichever way a reload ends. The error is still passed on.
     *
     * @param action side effect without arguments
     */
    public static <T> ObservableTransformer<T, T> doOnNextAndError(io.reactivex.functions.Action action) {
        return upstream -> upstream
                .doOnNext(item -> action.run())
                .doOnError(error -> action.run());
    }
}
