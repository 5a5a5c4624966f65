/*
 * Static entry point of the Android SDK. setup builds one instance, which wires Android settings,
 * device properties, target-group link storage and any embedded configuration into Core, then
 * registers app lifecycle callbacks. Most static methods delegate straight to Core, while
 * unfreeze, getFlags and getOverrides go through the instance's client. setup must run first. When
 * the manifest has no API key the instance still exists but stays half-built, with client and
 * deviceProperties null.
 */
package io.rollout.android;

import android.app.Application;
import android.content.Context;

import io.rollout.android.client.AndroidEntities;
import io.rollout.android.client.ApplicationLifecycleHandler;
import io.rollout.android.client.RoxDynamicAPI;
import io.rollout.android.client.RoxOptions;
import io.rollout.android.client.TargetGroupPair;
import io.rollout.android.reporting.AndroidDeviceProperties;
import io.rollout.android.reporting.AndroidDeviceProperties.AndroidProperty;
import io.rollout.client.Client;
import io.rollout.client.Core;
import io.rollout.client.Freeze;
import io.rollout.configuration.EmbeddedCacheConfiguration;
import io.rollout.configuration.RoxContainer;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FlagFreezeDispatcher;
import io.rollout.flags.FlagOverrides;
import io.rollout.io.ObjectsArchive;
import io.rollout.properties.CustomProperty;
import io.rollout.properties.CustomPropertyGenerator;
import io.rollout.remoteconfiguration.RemoteConfigurationFreezeDispatcher;
import io.rollout.reporting.DeviceProperties.PropertyType;

import java.util.Collection;
import java.util.Map;

public class Rox {

    /**
     * Set once by setup and not cleared here, reset included.
     */
    private static Rox instance;

    private RoxOptions options;

    private AndroidSettings settings;
    private AndroidDeviceProperties deviceProperties;
    private Application application;
    private Client client;
    private FlagFreezeDispatcher flagFreezeDispatcher;
    private RemoteConfigurationFreezeDispatcher remoteConfigurationFreezeDispatcher;
    private ApplicationLifecycleHandler applicationLifecycleHandler;
    private TargetGroupLinkArchiver targetGroupLinkArchiver;
    private TargetGroupPair targetGroupPair;

    /**
     * Defaults to silent verbosity, so AndroidLogger would emit errors only.
     */
    public static void setup(Application application){
        setup(application, new RoxOptions
            .Builder()
            .withVerboseLevel(RoxOptions.VerboseLevel.VERBOSE_LEVEL_SILENT)
            .build());
    }

    public static void setup(Application application, RoxOptions rolloutOptions){

        // The first call wins, and later calls are ignored along with their options.
        if(instance != null) return;

        instance = new Rox(application, rolloutOptions);
    }

    private Rox(Application application, RoxOptions options){

        this.application = application;

        this.options = options;

        settings = new AndroidSettings(application);

        // Returning here skips Core.setup and everything after it, so getFlags and getOverrides
        // then return null.
        if(settings.getRoxKey() == null) {
            return;
        }

        deviceProperties = new AndroidDeviceProperties(settings.getRoxKey(), this.application, options);

        //Set custom properties:
        initCustomProperties();

        // Target-group links are archived under their own name in the app's files directory.
        targetGroupLinkArchiver = new TargetGroupLinkArchiver(new ObjectsArchive("io.rollout.targetGroupLinks", settings.getWritableCachePath()));

        targetGroupPair = new TargetGroupPair(targetGroupLinkArchiver, application);

        //parse embedded configuration
        Context appCtx = application.getApplicationContext();
        ApplicationBuildConfig applicationBuildConfig = new ApplicationBuildConfig(appCtx);

        byte[] embeddedConfiguration = applicationBuildConfig.getEmbeddedConfiguration();

        // Order matters: the custom properties registered above exist before Core.setup, and an
        // embedded cache is passed only when BuildConfig supplied one, null otherwise. Both
        // archives share the same directory under different names.
        Core.setup(settings, options, deviceProperties, targetGroupLinkArchiver, embeddedConfiguration != null ? new EmbeddedCacheConfiguration(embeddedConfiguration, new ObjectsArchive("io.rollout.configuration", settings.getWritableCachePath())) : null);

        // This must follow Core.setup, because the client comes from the Core instance it creates.
        client = Core.getInstance().getClient();

        // Both dispatchers receive the same freeze option from the options.
        flagFreezeDispatcher = new FlagFreezeDispatcher(Core.getVariantsPubsub(), options.getFreeze());
        remoteConfigurationFreezeDispatcher = new RemoteConfigurationFreezeDispatcher(Core.getRemoteConfigurationPubsub(), options.getFreeze());

        // With a freeze option set, the flags and remote configurations present now are dispatched
        // at once, with null passed as the namespace.
        if(options.getFreeze() != null){
            flagFreezeDispatcher.dispatch(client.getFlags(null));
            remoteConfigurationFreezeDispatcher.dispatch(client.getRemoteConfigurations(null));
        }

        applicationLifecycleHandler = new ApplicationLifecycleHandler(new ApplicationLifecycleHandler.Events() {
            @Override
            public void onForegroundEvent() {
                // On every return to the foreground, items frozen until foreground are unfrozen
                // first, and then setup(false) runs on the client.
                if (client != null) {
                    client.unfreeze(null, Freeze.UntilForeground);
                    client.setup(false);
                }
            }

            // Background transitions are ignored.
            @Override
            public void onBackgroudEvent() {
            }
        });

        // Registered last, after client is assigned, for both activity lifecycle and component
        // callbacks.
        application.registerActivityLifecycleCallbacks(applicationLifecycleHandler);
        application.registerComponentCallbacks(applicationLifecycleHandler);

    }

    /**
     * Publishes built-in device values as custom properties named rox. plus the property key.
     * Values come from the deviceProperties map keyed by each enum's toString, so a missing key
     * gives a null value. addCustomPropertyIfNotExists leaves any property already registered
     * under the same name untouched.
     */
    private void initCustomProperties(){
        Map properties = deviceProperties.getAllProperties();

        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(AndroidProperty.OS_VER.toString()),
                    CustomProperty.Type.SEMVER,
                    properties.get(AndroidProperty.OS_VER.toString())
                )
        );
        // Like the OS version, the app release is typed SEMVER so that it can be compared as a
        // version.
        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(PropertyType.APP_RELEASE.toString()),
                    CustomProperty.Type.SEMVER,
                    properties.get(PropertyType.APP_RELEASE.toString())
                )
        );

        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(PropertyType.DISTINCT_ID.toString()),
                    CustomProperty.Type.STRING,
                    properties.get(PropertyType.DISTINCT_ID.toString())
                )
        );

        // The distinct id is registered twice with the same value, under rox.<key> and
        // rox.internal.<key>.
        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox("internal." + PropertyType.DISTINCT_ID.toString()),
                    CustomProperty.Type.STRING,
                    properties.get(PropertyType.DISTINCT_ID.toString())
                )
        );

        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(PropertyType.PLATFORM.toString()),
                    CustomProperty.Type.STRING,
                    properties.get(PropertyType.PLATFORM.toString())
                )
        );

        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(PropertyType.LANG.toString()),
                    CustomProperty.Type.STRING,
                    properties.get(PropertyType.LANG.toString())
                )
        );

        // Screen height and the width below are typed INT, not STRING.
        Core.getCustomPropertiesRepository()
            .addCustomPropertyIfNotExists(
                new CustomProperty<>(
                    prefixWithRox(AndroidProperty.SCREEN_HEIGHT.toString()),
                    CustomProperty.Type.INT,
                    properties.get(AndroidProperty.SCREEN_HEIGHT.toString())
                )
        );

        Core.getCustomPropertiesRepository()
                .addCustomPropertyIfNotExists(
                        new CustomProperty<>(
                                prefixWithRox(AndroidProperty.SCREEN_WIDTH.toString()),
                                CustomProperty.Type.INT,
                                properties.get(AndroidProperty.SCREEN_WIDTH.toString())
                        )
                );
    }

    /**
     * After Core.reset and Core.addCoreCustomProperties, the Android properties are registered
     * again only when an instance with device properties exists.
     */
    public static void reset() {

        Core.reset();
        Core.addCoreCustomProperties();
        if(instance != null && instance.deviceProperties != null) {
            instance.initCustomProperties();
        }
    }

    public static void register(String namespace, RoxContainer container){
        Core.register(namespace, container);
    }

    /**
     * For example, prefixWithRox("x") returns "rox.x".
     */
    private static String prefixWithRox(String value){
        return "rox." + value;
    }

    public static void setCustomStringProperty(String name, String value){
        Core.setCustomStringProperty(name, value);
    }

    public static void setCustomComputedStringProperty(String name, CustomPropertyGenerator<String> valueGenerator){
        Core.setCustomComputedStringProperty(name, valueGenerator);
    }

    public static void setCustomSemverProperty(String name, String value){
        Core.setCustomSemverProperty(name, value);
    }

    public static void setCustomComputedSemverProperty(String name, CustomPropertyGenerator<String> valueGenerator){
        Core.setCustomComputedSemverProperty(name, valueGenerator);
    }

    public static void setCustomBooleanProperty(String name, boolean value){
        Core.setCustomBooleanProperty(name, value);
    }

    public static void setCustomComputedBooleanProperty(String name, CustomPropertyGenerator<Boolean> valueGenerator){
        Core.setCustomComputedBooleanProperty(name, valueGenerator);
    }

    public static void setCustomIntegerProperty(String name, int value){
        Core.setCustomIntegerProperty(name, value);
    }

    public static void setCustomComputedIntegerProperty(String name, CustomPropertyGenerator<Integer> valueGenerator){
        Core.setCustomComputedIntegerProperty(name, valueGenerator);
    }

    public static void setCustomDoubleProperty(String name, double value){
        Core.setCustomDoubleProperty(name, value);
    }

    public static void setCustomComputedDoubleProperty(String name, CustomPropertyGenerator<Double> valueGenerator){
        Core.setCustomComputedDoubleProperty(name, valueGenerator);
    }

    /**
     * Each call builds a new wrapper around a fresh AndroidEntities.
     */
    public static RoxDynamicAPI dynamicAPI(){
        return new RoxDynamicAPI(Core.dynamicAPI(new AndroidEntities()));
    }

    /**
     * Does nothing unless setup completed, under the same conditions as getFlags.
     */
    public static void unfreeze(){
        if(instance != null && instance.client != null){
            instance.client.unfreeze();
        }
    }

    public static void unfreeze(String namespace){
        if(instance != null && instance.client != null){
            instance.client.unfreeze(namespace);
        }
    }

    /**
     * Unlike the unfreeze methods, this does not go through the instance.
     */
    public static void fetch(){
        Core.fetch();
    }

    public static Collection<BaseVariant> getFlags(){
        // Returns null when setup was never called or stopped for lack of an API key; otherwise
        // null is passed as the namespace.
        if(instance != null && instance.client != null){
            return instance.client.getFlags(null);
        }

        return null;
    }

    public static FlagOverrides getOverrides(){
        // Returns null under the same conditions as getFlags.
        if(instance != null && instance.client != null){
            return instance.client.getOverrides();
        }

        return null;
    }
}
