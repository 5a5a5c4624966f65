/*
 * Factory that DynamicAPI calls when a requested name is not yet in a repository; it turns the
 * caller's default into a new flag, variant or typed remote configuration, which is then stored
 * under that name.
 */
package io.rollout.client;

import io.rollout.flags.BaseFlag;
import io.rollout.flags.BaseVariant;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;

public interface EntitiesProvider {
    BaseFlag createFlag(boolean defaultValue);
    BaseVariant createVariant(String defaultValue, String[] options);

    RemoteConfigurationBase<Boolean> createRemoteConfigurationBool(boolean defaultValue);
    RemoteConfigurationBase<String> createRemoteConfigurationString(String defaultValue);
    RemoteConfigurationBase<Integer> createRemoteConfigurationInt(Integer defaultValue);
    RemoteConfigurationBase<Double> createRemoteConfigurationDouble(Double defaultValue);
}
