/*
 * Evaluates flags and remote configuration values by name without a declared container. Each
 * lookup finds the entity in the shared repository or, when it is absent, creates one through the
 * EntitiesProvider from the caller's default and stores it under that name. Later calls with the
 * same name reuse that entity. A name already held by an entity of another kind or type makes the
 * call return the caller's default, and evaluation itself is left to DynamicFlags and
 * DynamicRemoteConfigurations.
 */
package io.rollout.client;

import io.rollout.context.Context;
import io.rollout.flags.BaseFlag;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.DynamicFlags;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.remoteconfiguration.DynamicRemoteConfigurations;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;

public class DynamicAPI {

    private final FeatureFlagsRepository flagsRepository;
    private final RemoteConfigurationRepository remoteConfigurationRepository;
    /**
     * Set only in the constructor; it must be non-null before any lookup of a name the
     * repositories do not hold yet.
     */
    private EntitiesProvider entitiesProvider;
    private final DynamicFlags dynamicFlags;
    private final DynamicRemoteConfigurations dynamicRemoteConfigurations;

    public DynamicAPI(final FeatureFlagsRepository flagsRepository,
                      final RemoteConfigurationRepository remoteConfigurationRepository,
                      final EntitiesProvider entitiesProvider) {
        this.flagsRepository = flagsRepository;
        this.remoteConfigurationRepository = remoteConfigurationRepository;
        this.entitiesProvider = entitiesProvider;
        dynamicFlags = new DynamicFlags();
        dynamicRemoteConfigurations = new DynamicRemoteConfigurations();
    }

    /**
     * Example: the first isEnabled("x", true, ctx) finds nothing, creates a flag with default true
     * and stores it as "x"; a later isEnabled("x", false, ctx) reuses that flag and passes false
     * only to dynamicIsEnabled.
     */
    public boolean isEnabled(final String flagName, final boolean defaultValue, final Context context) {
        BaseVariant flag = flagsRepository.getFeatureFlagByName(flagName);

        if (flag == null) {
            flag = entitiesProvider.createFlag(defaultValue);
            flagsRepository.addFeatureFlag(flag, flagName);
        }

        // The name may already belong to a variant created by value(), which is not a BaseFlag;
        // the caller's default is then returned without evaluation.
        if(!(flag instanceof BaseFlag)) {
            return defaultValue;
        }

        return dynamicFlags.dynamicIsEnabled((BaseFlag) flag, defaultValue, context);
    }

    /**
     * Delegates with an empty options array, which matters only if the variant has to be created.
     */
    public String value(final String flagName, final String defaultValue, final Context context) {
        return value(flagName, defaultValue, new String[]{}, context);
    }

    public String value(final String flagName, final String defaultValue, final String[] options, final Context context) {
        BaseVariant flag = flagsRepository.getFeatureFlagByName(flagName);

        if (flag == null) {
            // options is used only here, on creation; an existing variant keeps whatever options
            // it was made with.
            flag = entitiesProvider.createVariant(defaultValue, options);
            flagsRepository.addFeatureFlag(flag, flagName);
        }

        if(flag instanceof BaseFlag) {
            return defaultValue;
        }

        return dynamicFlags.dynamicVariant(flag, defaultValue, context);
    }

    // remote configurations
    public boolean getBool(final String name, final boolean defaultValue) {
        // The four getters share one pattern: look up by name, create and add a typed variable
        // from the default if it is missing, return the default on a type mismatch, otherwise
        // evaluate.
        RemoteConfigurationBase remoteVariable = remoteConfigurationRepository.getRemoteVariableByName(name);

        if (remoteVariable == null) {
            remoteVariable = entitiesProvider.createRemoteConfigurationBool(defaultValue);
            remoteConfigurationRepository.addRemoteVariable(remoteVariable, name);
        }

        // Guards against a name first used with another getter: after getInt("n", 1), a call to
        // getBool("n", false) returns false without reading the INT variable.
        if (remoteVariable.getType() != RemoteConfigurationBase.Type.BOOL) {
            return defaultValue;
        }

        return dynamicRemoteConfigurations.dynamicBoolean(remoteVariable, defaultValue);
    }

    public String getString(final String name, final String defaultValue) {
        RemoteConfigurationBase remoteVariable = remoteConfigurationRepository.getRemoteVariableByName(name);

        if (remoteVariable == null) {
            remoteVariable = entitiesProvider.createRemoteConfigurationString(defaultValue);
            remoteConfigurationRepository.addRemoteVariable(remoteVariable, name);
        }

        if (remoteVariable.getType() != RemoteConfigurationBase.Type.STRING) {
            return defaultValue;
        }

        return dynamicRemoteConfigurations.dynamicString(remoteVariable, defaultValue);
    }

    public int getInt(final String name, final int defaultValue) {
        RemoteConfigurationBase remoteVariable = remoteConfigurationRepository.getRemoteVariableByName(name);

        if (remoteVariable == null) {
            // The primitive default is boxed to Integer for the provider; getDouble below boxes to
            // Double the same way.
            remoteVariable = entitiesProvider.createRemoteConfigurationInt(defaultValue);
            remoteConfigurationRepository.addRemoteVariable(remoteVariable, name);
        }

        if (remoteVariable.getType() != RemoteConfigurationBase.Type.INT) {
            return defaultValue;
        }

        return dynamicRemoteConfigurations.dynamicInt(remoteVariable, defaultValue);
    }

    public double getDouble(final String name, final double defaultValue) {
        RemoteConfigurationBase remoteVariable = remoteConfigurationRepository.getRemoteVariableByName(name);

        if (remoteVariable == null) {
            remoteVariable = entitiesProvider.createRemoteConfigurationDouble(defaultValue);
            remoteConfigurationRepository.addRemoteVariable(remoteVariable, name);
        }

        if (remoteVariable.getType() != RemoteConfigurationBase.Type.DOUBLE) {
            return defaultValue;
        }

        return dynamicRemoteConfigurations.dynamicDouble(remoteVariable, defaultValue);
    }
}
