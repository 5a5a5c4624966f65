// Stand-in for the thread-safe event queue of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics.queue;

import io.rollout.analytics.serialization.Serializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Serialised items over a byte Queue, every operation under one lock. peek throws an unchecked
 * exception for unreadable contents (EventsProcessor then resets the queue).
 */
public class SynchronizedQueue<T> {

    private final Queue queue;

    public SynchronizedQueue(Queue queue) {
        this.queue = queue;
    }

    public synchronized void add(T item, Serializer<T> serializer) throws Exception {
        queue.add(serializer.toBytes(item));
    }

    public synchronized int size() {
        return queue.size();
    }

    public synchronized List<T> peek(Serializer<T> serializer, int max) {
        List<T> items = new ArrayList<>();
        Iterator<byte[]> iterator = queue.iterator();
        try {
            while (iterator.hasNext() && items.size() < max) {
                items.add(serializer.fromJson(iterator.next()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable queue entry", e);
        }
        return items;
    }

    public synchronized void remove(int count) throws IOException {
        queue.remove(Math.min(count, queue.size()));
    }

    public synchronized void reset() {
        try {
            queue.clear();
        } catch (IOException e) {
            throw new IllegalStateException("Could not clear queue", e);
        }
    }
}
