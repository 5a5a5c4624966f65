// Stand-in for an experiment's deployment part in the feature-flag SDK's configuration (not served by any registry); written from its callers in this tree.
package io.rollout.flags.models;

/**
 * The expression that gives the value of the experiment's flags.
 */
public class DeploymentConfiguration {

    private final String condition;

    public DeploymentConfiguration(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }
}
