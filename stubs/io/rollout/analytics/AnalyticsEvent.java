// Stand-in for the analytics event base of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.analytics;

/**
 * An event queued for the analytics endpoint; ImpressionEvent is the one kind.
 */
public abstract class AnalyticsEvent {

    private final String type;

    protected AnalyticsEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
