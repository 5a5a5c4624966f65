/*
 * Runs tasks on one scheduled background thread and lets pending work be cancelled as a group.
 * Each task is wrapped with the generation UUID that is current when it is submitted. clear
 * replaces that UUID, so tasks already queued or scheduled find a mismatch when they start and do
 * nothing. New submissions carry the new UUID.
 */
package com.lantenia.analytics;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor service that can be cleared.
 *
 * <p>You can clear any pending tasks by calling {@link #clear()}.</p>
 *
 * <p>Once a thread executor is shutdown it can NOT be reused.</p>
 */
class ClearableExecutorService {

  /**
   * volatile so the worker thread sees a replacement made by clear on another thread.
   */
  private volatile UUID activeUuid;

  private ScheduledExecutorService executor;

  ClearableExecutorService() {
    this(Executors.newSingleThreadScheduledExecutor());
  }

  ClearableExecutorService(ScheduledExecutorService executor) {
    this.executor = executor;
    activeUuid = UUID.randomUUID();
  }

  void execute(Runnable runnable) {
    executor.execute(wrap(runnable));
  }

  void schedule(Runnable runnable, long time, TimeUnit timeUnit) {
    executor.schedule(wrap(runnable), time, timeUnit);
  }

  void clear() {
    activeUuid = UUID.randomUUID();
  }

  UUID getActiveUuid() {
    return activeUuid;
  }

  void shutdown() {
    clear();
    executor.shutdown();
  }

  private WrappedRunnable wrap(Runnable runnable) {
    return new WrappedRunnable(activeUuid, this, runnable);
  }

  protected static class WrappedRunnable implements Runnable {

    private UUID activeUuid;

    private ClearableExecutorService executor;

    private Runnable runnable;

    WrappedRunnable(UUID uuid, ClearableExecutorService executor, Runnable runnable) {
      activeUuid = uuid;
      this.executor = executor;
      this.runnable = runnable;
    }

    @Override
    public void run() {
      // A reference comparison is enough, because the wrapper holds the very object it captured;
      // any clear since then makes the two differ.
      if (activeUuid == executor.getActiveUuid()) {
        runnable.run();
      }
    }
  }
}
