// Stand-in for the event bus of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.events;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Named-event publish/subscribe: publish hands the value to every listener added for that event
 * name, synchronously and in the order they were added. Listeners may be added from any thread.
 */
public class Pubsub<T> {

    public interface Listener<T> {
        void onEventReceived(String event, T value);
    }

    private final ConcurrentHashMap<String, List<Listener<T>>> listeners = new ConcurrentHashMap<>();

    public void addListener(String event, Listener<T> listener) {
        List<Listener<T>> eventListeners = listeners.get(event);
        if (eventListeners == null) {
            listeners.putIfAbsent(event, new CopyOnWriteArrayList<Listener<T>>());
            eventListeners = listeners.get(event);
        }
        eventListeners.add(listener);
    }

    public void publish(String event, T value) {
        List<Listener<T>> eventListeners = listeners.get(event);
        if (eventListeners == null) {
            return;
        }
        for (Listener<T> listener : eventListeners) {
            listener.onEventReceived(event, value);
        }
    }
}
