// Stand-in for the flag entry of an experiment in the feature-flag SDK's configuration (not served by any registry); written from its callers in this tree.
package io.rollout.flags.models;

public class FeatureFlagModel {

    private final String name;

    public FeatureFlagModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
