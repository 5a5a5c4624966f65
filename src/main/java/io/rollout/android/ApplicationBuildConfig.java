/*
 * Loads an optional Base64 configuration string from the static field ROX_EMBEDDED_CONFIGURATION
 * of the app's generated BuildConfig class, found by reflection. It decodes the string once at
 * construction, and null means there is no embedded configuration.
 */
package io.rollout.android;

import android.content.Context;

import io.rollout.logging.Logging;
import io.rollout.utils.Base64;

import java.lang.reflect.Field;

public class ApplicationBuildConfig {

    private static final String CONFIGURATION_FEATURE_FLAG = "ROX_EMBEDDED_CONFIGURATION";

    private byte[] embeddedConfiguration;
    private Context context;

    public ApplicationBuildConfig(Context context){
        this.context = context;
        // check if embedded configuration is set
        embeddedConfiguration = loadEmbeddedConfiguration(CONFIGURATION_FEATURE_FLAG);
    }

    private byte[] loadEmbeddedConfiguration(String property) {
        Object embeddedConf = null;
        try {
            Class buildConfig =
                    Class.forName(context.getPackageName() + ".BuildConfig");
            Field field = buildConfig.getField(property);
            // Passing null as the target works only because the field is read as a static field.
            embeddedConf = field.get(null);
        } catch (Exception e) {
            Logging.getLogger().debug("No embedded configuration found");
        }
        // A field that exists but is not a String is ignored in the same way as a missing one.
        if (embeddedConf != null && embeddedConf instanceof String) {
            String base64ServerConfiguration = (String) embeddedConf;
            return Base64.decode(base64ServerConfiguration, 0);
        }
        return null;
    }

    public byte[] getEmbeddedConfiguration(){
        return embeddedConfiguration;
    }
}
