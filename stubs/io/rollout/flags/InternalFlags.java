// Stand-in for the SDK-internal switches of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.flags;

import io.rollout.client.Core;

/**
 * Internal switches such as "rox.internal.analytics" and "rox.internal.pushUpdates". A switch is on
 * only when an experiment of the applied (signed) configuration gives it the value "true"; with no
 * configuration every switch is off.
 */
public class InternalFlags {

    private FeatureFlagsSetter featureFlagsSetter;

    public void setFeatureFlagsSetter(FeatureFlagsSetter featureFlagsSetter) {
        this.featureFlagsSetter = featureFlagsSetter;
    }

    public boolean isEnabled(String flagName) {
        if (featureFlagsSetter == null) {
            return false;
        }
        return "true".equals(featureFlagsSetter.getExperimentValue(flagName, Core.getContext()));
    }
}
