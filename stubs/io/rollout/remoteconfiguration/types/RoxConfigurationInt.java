// Stand-in for the Integer remote variable type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.remoteconfiguration.types;

import io.rollout.remoteconfiguration.RemoteConfiguration;

/**
 * Integer remote variable: reports its default until a signed configuration gives it a condition.
 */
public class RoxConfigurationInt extends RemoteConfiguration<Integer> {

    public RoxConfigurationInt(Integer defaultValue) {
        super(defaultValue, Type.INT);
    }
}
