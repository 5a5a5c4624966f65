// Stand-in for the String remote variable type of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.remoteconfiguration.types;

import io.rollout.remoteconfiguration.RemoteConfiguration;

/**
 * String remote variable: reports its default until a signed configuration gives it a condition.
 */
public class RoxConfigurationString extends RemoteConfiguration<String> {

    public RoxConfigurationString(String defaultValue) {
        super(defaultValue, Type.STRING);
    }
}
