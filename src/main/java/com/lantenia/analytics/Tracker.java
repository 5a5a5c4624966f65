/*
 * Base for trackers that keep a set of items under one lock, with a callback that reports them and
 * an initialized flag that subclasses check in their own initialize.
 */
package com.lantenia.analytics;

import java.util.HashSet;
import java.util.Set;

abstract class Tracker<T, C> extends ActivityLifecycle {

    private final Object lock = new Object();
    private boolean initialized;
    private Set<T> items;
    private C callback;

    Tracker() {
        items = new HashSet<>();
    }

    abstract void track(T item);

    boolean setInitialized() {
        return setInitialized(true);
    }

    boolean setInitialized(boolean initialized) {
        this.initialized = initialized;
        return initialized;
    }

    boolean getInitialized() {
        return initialized;
    }

    void setCallback(C callback) {
        this.callback = callback;
    }

    C getCallback() {
        return callback;
    }

    void addItem(T item) {
        synchronized (getLock()) {
            items.add(item);
        }
    }

    void removeItem(T item) {
        synchronized (getLock()) {
            items.remove(item);
        }
    }

    /**
     * Returns the live set, not a copy, so callers that iterate over it should hold getLock() for
     * the whole loop.
     */
    Set<T> getItems() {
        synchronized (getLock()) {
            return items;
        }
    }

    void clearItems() {
        // Takes no lock itself; reset calls it while holding getLock().
        items.clear();
    }

    Object getLock() {
        return lock;
    }

    void reset() {
        if (!getInitialized()) {
            return;
        }

        synchronized (getLock()) {
            clearItems();
            setInitialized(false);
        }
    }
}
