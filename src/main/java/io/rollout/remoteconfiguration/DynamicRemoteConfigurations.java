/*
 * Reads a remote configuration's value and returns the caller's default instead whenever the
 * configuration reports that it is still using its own default. Each typed method only casts the
 * result of the shared helper.
 */
package io.rollout.remoteconfiguration;

public class DynamicRemoteConfigurations {

    public boolean dynamicBoolean(RemoteConfigurationBase<Boolean> base, boolean defaultValue) {
        return (Boolean) valueOrDefault(base, defaultValue);
    }

    public String dynamicString(RemoteConfigurationBase<String> base, String defaultValue) {
        return (String) valueOrDefault(base, defaultValue);
    }

    public int dynamicInt(RemoteConfigurationBase<Integer> base, int defaultValue) {
        return (Integer) valueOrDefault(base, defaultValue);
    }

    public double dynamicDouble(RemoteConfigurationBase<Double> base, double defaultValue) {
        return (Double) valueOrDefault(base, defaultValue);
    }

    private static Object valueOrDefault(RemoteConfigurationBase base, Object defaultValue) {
        // getValue is called before the flag is checked because evaluation is what sets the
        // using-default flag.
        Object result = base.getValue();
        if (base.isUsingDefault()) {
            return defaultValue;
        } else {
            return result;
        }
    }

}
