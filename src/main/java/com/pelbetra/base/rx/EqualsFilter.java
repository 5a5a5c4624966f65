/*
 * Predicate that passes items equal to the value given at construction, tested with the item's
 * equals; null items never pass.
 */
package com.pelbetra.base.rx;

import io.reactivex.functions.Predicate;

public class EqualsFilter<T> implements Predicate<T> {

    private T comparable;

    public EqualsFilter(T compare) {
        comparable = compare;
    }

    @Override
    public boolean test(T compare) {
        return compare != null && compare.equals(comparable);
    }
}
