/*
 * Creates threads named by a fixed prefix plus a running number, so the prefix
 * "RO-analytics-dispatcher" gives "RO-analytics-dispatcher1", then "RO-analytics-dispatcher2".
 */
package io.rollout.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new NamedThread(r, namePrefix);
    }

    static final class NamedThread extends Thread {
        /**
         * Static, so one counter numbers the threads of all factories and prefixes, not each
         * prefix separately.
         */
        private static final AtomicInteger threadCount = new AtomicInteger(1);

        public NamedThread(Runnable target, String name) {
            super(target, name + threadCount.getAndIncrement());
        }

        @Override
        public final void run() {
            // Only runs the target Runnable; the final modifier stops subclasses from changing
            // this.
            super.run();
        }
    }
}
