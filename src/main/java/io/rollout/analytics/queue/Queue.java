/*
 * Contract for a store of serialized events as byte arrays, iterable in stored order. The nested
 * Builder picks the file-backed or the in-memory implementation.
 */
package io.rollout.analytics.queue;

import java.io.IOException;

public interface Queue extends Iterable<byte[]> {

    public void add(byte[] data) throws IOException;

    public int size();

    /**
     * Takes a count, not an element; MemoryQueue drops that many entries from the head.
     */
    public void remove(int number) throws IOException;

    public void clear() throws IOException;

    /**
     * Keeps no state; each call returns a new, separate queue.
     */
    public static class Builder {

        public Queue persistanceQueue(String path) throws IOException {
            return new PersistanceQueue(path);
        }

        public Queue memoryQueue() {
            return new MemoryQueue();
        }
    }

}
