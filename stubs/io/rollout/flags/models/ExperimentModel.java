// Stand-in for an experiment of the feature-flag SDK's configuration (not served by any registry); written from its callers in this tree.
package io.rollout.flags.models;

import java.util.List;

/**
 * An experiment as configured: identity, labels, the property that keeps a user's bucket stable,
 * the deployment expression and the flags it drives.
 */
public class ExperimentModel {

    private final String id;
    private final String name;
    private final boolean archived;
    private final List<String> labels;
    private final String stickinessProperty;
    private final DeploymentConfiguration deploymentConfiguration;
    private final List<FeatureFlagModel> featureFlags;

    public ExperimentModel(String id, String name, boolean archived, List<String> labels, String stickinessProperty,
                           DeploymentConfiguration deploymentConfiguration, List<FeatureFlagModel> featureFlags) {
        this.id = id;
        this.name = name;
        this.archived = archived;
        this.labels = labels;
        this.stickinessProperty = stickinessProperty;
        this.deploymentConfiguration = deploymentConfiguration;
        this.featureFlags = featureFlags;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isArchived() {
        return archived;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getStickinessProperty() {
        return stickinessProperty;
    }

    public DeploymentConfiguration getDeploymentConfiguration() {
        return deploymentConfiguration;
    }

    public List<FeatureFlagModel> getFeatureFlags() {
        return featureFlags;
    }
}
