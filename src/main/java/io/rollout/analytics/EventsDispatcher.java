/*
 * Decides when queued analytics events get sent and runs the sending on one background thread. A
 * fixed-delay timer and any direct caller of dispatch() both submit a check to that thread. The
 * check runs the dispatch function through the backoff executor when the queue holds at least
 * batchSize events or intervalMillis has passed since the timer was last set. After a dispatch the
 * timer is cancelled and recreated, so the interval clock restarts. The constructor starts the
 * timer, so no separate start call is needed.
 */
package io.rollout.analytics;

import io.rollout.analytics.queue.SynchronizedQueue;
import io.rollout.logging.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class EventsDispatcher {
    /**
     * One worker thread with an unbounded task queue, so dispatch checks run one at a time in the
     * order they were submitted.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("RO-analytics-dispatcher"));
    private final ThrowsFunction<Boolean> dispatchFunction;
    private final SynchronizedQueue<AnalyticsEvent> queue;
    private final int batchSize;
    private final long intervalMillis;
    private final Logger logger;
    private final BackoffExecutor<Boolean> backoffExecutor;
    private final AtomicLong lastDispatchTime;
    private final ScheduledExecutorService scheduler;
    private ScheduledFuture<?> scheduledDispatch;

    public EventsDispatcher(ThrowsFunction<Boolean> dispatchFunction, SynchronizedQueue<AnalyticsEvent> queue,
                            int batchSize, long intervalMillis, BackoffExecutor<Boolean> backoffExecutor, Logger logger) {
        this.dispatchFunction = dispatchFunction;
        this.queue = queue;
        this.batchSize = batchSize;
        this.intervalMillis = intervalMillis;
        this.logger = logger;
        this.backoffExecutor = backoffExecutor;
        this.lastDispatchTime = new AtomicLong(System.currentTimeMillis());
        scheduler = Executors.newScheduledThreadPool(1);
        scheduleDispatch();
    }


    public void dispatch() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example with batchSize 100 and intervalMillis 30000: 100 queued events
                    // dispatch at once, while 5 events wait until 30 s have passed since the last
                    // scheduleDispatch.
                    if (queue.size() >= batchSize
                            || System.currentTimeMillis() - lastDispatchTime.get() >= intervalMillis) {
                        backoffExecutor.execute(dispatchFunction);
                        // Runs only after a dispatch, so both the timer and lastDispatchTime
                        // restart and the next timed check is a full interval later.
                        scheduleDispatch();
                    }
                } catch (Exception e) {
                    // If the backoff execution throws, rescheduling is skipped, the old timer
                    // keeps ticking and the next tick retries.
                    logger.error("Failed to dispatch analytics events", e);
                }
            }
        });
    }

    private void scheduleDispatch() {
        if (scheduledDispatch != null) {
            scheduledDispatch.cancel(true);
        }
        // Each tick only submits a check to the worker thread, so the scheduler thread never does
        // the sending itself.
        scheduledDispatch = scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                dispatch();
            }
        }, intervalMillis, intervalMillis, TimeUnit.MILLISECONDS);
        // Set here rather than in dispatch, so the time condition measures time since the timer
        // was last set.
        lastDispatchTime.set(System.currentTimeMillis());
    }

}
