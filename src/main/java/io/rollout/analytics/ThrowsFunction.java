/*
 * A callback with no arguments that returns a value and may throw any exception, including a
 * checked one.
 */
package io.rollout.analytics;

public interface ThrowsFunction<T> {
    T apply() throws Exception;
}
