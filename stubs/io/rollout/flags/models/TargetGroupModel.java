// Stand-in for a target group of the feature-flag SDK's configuration (not served by any registry); written from its callers in this tree.
package io.rollout.flags.models;

/**
 * A named audience: its id and the expression that decides membership.
 */
public class TargetGroupModel {

    private final String id;
    private final String condition;

    public TargetGroupModel(String id, String condition) {
        this.id = id;
        this.condition = condition;
    }

    public String getId() {
        return id;
    }

    public String getCondition() {
        return condition;
    }
}
