// Stand-in for the analytics contract of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics;

/**
 * Takes impression events for sending; AnalyticsFactory builds the implementation.
 */
public interface Analytics {
    void report(ImpressionEvent event);
}
