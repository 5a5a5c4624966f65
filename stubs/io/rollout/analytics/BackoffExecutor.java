// Stand-in for the retrying executor of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics;

/**
 * Runs a function, retrying when it throws, with the wait doubling from initialDelayMillis, up to
 * maxAttempts tries; the last failure is thrown.
 */
public class BackoffExecutor<T> {

    private final int maxAttempts;
    private final long initialDelayMillis;

    public BackoffExecutor(int maxAttempts, long initialDelayMillis) {
        this.maxAttempts = Math.max(1, maxAttempts);
        this.initialDelayMillis = initialDelayMillis;
    }

    public T execute(ThrowsFunction<T> function) throws Exception {
        long delay = initialDelayMillis;
        for (int attempt = 1; ; attempt++) {
            try {
                return function.apply();
            } catch (Exception e) {
                if (attempt >= maxAttempts) {
                    throw e;
                }
                Thread.sleep(delay);
                delay *= 2;
            }
        }
    }
}
