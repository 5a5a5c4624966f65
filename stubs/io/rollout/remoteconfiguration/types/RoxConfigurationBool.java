// Stand-in for the Boolean remote variable type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.remoteconfiguration.types;

import io.rollout.remoteconfiguration.RemoteConfiguration;

/**
 * Boolean remote variable: reports its default until a signed configuration gives it a condition.
 */
public class RoxConfigurationBool extends RemoteConfiguration<Boolean> {

    public RoxConfigurationBool(boolean defaultValue) {
        super(defaultValue, Type.BOOL);
    }
}
