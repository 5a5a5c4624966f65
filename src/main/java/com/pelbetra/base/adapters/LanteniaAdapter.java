package com.pelbetra.base.adapters;

import java.util.Collection;
import java.util.List;

/**
 * List-style operations an adapter exposes over its items: appending, positional insert and
 * replace, lookup, removal, membership checks, clearing and wholesale swapping.
 */
public interface LanteniaAdapter<T> {

    void add(T item);

    void add(int position, T item);

    void addAll(Collection<? extends T> collection);

    T getItem(int index);

    int getItemCount();

    void clear();

    void set(int position, T item);

    boolean remove(T item);

    boolean contains(T item);

    void swapItems(List<T> pojos);
}
