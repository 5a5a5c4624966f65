/*
 * Holds Flowable transformers that reduce a stream of lists to their first elements, differing in
 * how empty lists are handled, plus one that prepends an optional value.
 */
package com.pelbetra.base.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Notification;

import java.util.List;

public final class Transformers {

    private Transformers() {

    }

    /**
     * Empty lists are skipped and the stream continues. For example, [a], [], [b] emits a, then b.
     */
    public static <T> FlowableTransformer<List<T>, T> nonEmptyFirst() {

        return listFlowable ->
                listFlowable
                        .filter(list -> !list.isEmpty())
                        .map(list -> list.get(0));

    }

    public static <T> FlowableTransformer<T, T> startWithIfPresent(final T maybeValue) {

        // The null check runs at assembly time, so a null value leaves the stream unchanged
        // instead of passing null to startWith.
        return flowable -> {
            if (maybeValue == null)
                return flowable;
            return flowable.startWith(maybeValue);
        };

    }

    /**
     * The first empty list ends the stream: its value notification is swapped for a completion
     * before dematerialize. For example, [a], [], [b] emits a and then completes, and [b] is never
     * seen.
     */
    public static <T> FlowableTransformer<List<T>, T> firstElementOrComplete() {

        return listFlowable ->
                listFlowable
                        .materialize()
                        .map(notification -> notification.isOnNext()
                                && notification.getValue().isEmpty()
                                ? Notification.createOnComplete() : notification)
                        .<List<T>>dematerialize()
                        .map(list -> list.get(0));

    }

    /**
     * Each empty list maps to an empty inner Flowable, so nothing is emitted for it, yet the outer
     * stream keeps going. For example, [a], [], [b] emits a, then b.
     */
    public static <T> FlowableTransformer<List<T>, T>
    switchMapFirstElementOrComplete() {

        return listFlowable ->
                listFlowable
                        .switchMap(list ->
                                list.isEmpty()
                                        ? Flowable.empty()
                                        : Flowable.just(list.get(0)));

    }

}
