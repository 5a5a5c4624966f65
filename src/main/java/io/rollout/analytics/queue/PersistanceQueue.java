/*
 * File-backed queue that forwards every operation to a QueueFile built on the given path, so the
 * queued bytes stay on disk after the process ends.
 */
package io.rollout.analytics.queue;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

public class PersistanceQueue implements Queue {

    private Queue delegate;

    public PersistanceQueue(String directory) throws IOException {
        File queueFile = new File(directory);
        // The path is used as the queue file itself, and any IOException from building it
        // propagates to the caller.
        delegate = new QueueFile.Builder(queueFile).build();
    }

    @Override
    public void add(byte[] data) throws IOException {
        delegate.add(data);
    }

    @Override
    public void remove(int number) throws IOException {
        delegate.remove(number);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Iterator<byte[]> iterator() {
        return delegate.iterator();
    }

    @Override
    public void clear() throws IOException {
        delegate.clear();
    }

}
