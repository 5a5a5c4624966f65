// Stand-in for the Double remote variable type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.remoteconfiguration.types;

import io.rollout.remoteconfiguration.RemoteConfiguration;

/**
 * Double remote variable: reports its default until a signed configuration gives it a condition.
 */
public class RoxConfigurationDouble extends RemoteConfiguration<Double> {

    public RoxConfigurationDouble(Double defaultValue) {
        super(defaultValue, Type.DOUBLE);
    }
}
