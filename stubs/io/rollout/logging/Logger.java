// Stand-in for the logging contract of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.logging;

/**
 * Sink for SDK messages; AndroidLogger is the platform implementation.
 */
public interface Logger {
    void debug(String message);

    void debug(String message, Throwable throwable);

    void warn(String message);

    void warn(String message, Throwable throwable);

    void error(String message);

    void error(String message, Throwable throwable);
}
