/*
 * Keeps serialized events as byte arrays in process memory, lost when the process ends. add
 * appends at the tail and remove drops from the head, which gives first-in-first-out order.
 */
package io.rollout.analytics.queue;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class MemoryQueue implements Queue {

    private final LinkedList<byte[]> events = new LinkedList<byte[]>();

    @Override
    public void add(byte[] data) throws IOException {
        events.add(data);
    }

    @Override
    public int size() {
        return events.size();
    }

    @Override
    public void remove(int number) throws IOException {
        // Zero or a negative number removes nothing. Asking for more than size() removes every
        // entry, then LinkedList.remove() throws NoSuchElementException.
        for (int i = 0; i < number; i++) {
            events.remove();
        }
    }

    @Override
    public Iterator<byte[]> iterator() {
        return events.iterator();
    }

    @Override
    public void clear() throws IOException {
        events.clear();
    }
}
