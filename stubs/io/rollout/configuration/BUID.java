// Stand-in for the build id of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.configuration;

import io.rollout.client.Settings;
import io.rollout.events.Pubsub;
import io.rollout.flags.BaseVariant;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.hashing.MD5;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.remoteconfiguration.RemoteConfigurationBase;
import io.rollout.remoteconfiguration.RemoteConfigurationRepository;
import io.rollout.reporting.DeviceProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Identifies what this build of the app declares: an MD5 over the app key, platform and library
 * version and the sorted names, options and types of the registered flags, remote variables and
 * custom properties. It is worked out again after any of those is added or cleared, and sent with
 * configuration requests.
 */
public class BUID {

    private final DeviceProperties deviceProperties;
    private final FeatureFlagsRepository featureFlagsRepository;
    private final CustomPropertiesRepository customPropertiesRepository;
    private final RemoteConfigurationRepository remoteConfigurationRepository;
    private final Settings settings;
    private volatile String value;

    public BUID(DeviceProperties deviceProperties,
                FeatureFlagsRepository featureFlagsRepository,
                CustomPropertiesRepository customPropertiesRepository,
                RemoteConfigurationRepository remoteConfigurationRepository,
                Settings settings,
                Pubsub<BaseVariant> variantsPubsub,
                Pubsub<RemoteConfigurationBase> remoteConfigurationPubsub) {
        this.deviceProperties = deviceProperties;
        this.featureFlagsRepository = featureFlagsRepository;
        this.customPropertiesRepository = customPropertiesRepository;
        this.remoteConfigurationRepository = remoteConfigurationRepository;
        this.settings = settings;

        Pubsub.Listener<BaseVariant> variantsListener = new Pubsub.Listener<BaseVariant>() {
            @Override
            public void onEventReceived(String event, BaseVariant variant) {
                value = null;
            }
        };
        variantsPubsub.addListener(FeatureFlagsRepository.flagAddedEvent, variantsListener);
        variantsPubsub.addListener(FeatureFlagsRepository.flagsCleared, variantsListener);

        Pubsub.Listener<RemoteConfigurationBase> remoteConfigurationListener = new Pubsub.Listener<RemoteConfigurationBase>() {
            @Override
            public void onEventReceived(String event, RemoteConfigurationBase remoteVariable) {
                value = null;
            }
        };
        remoteConfigurationPubsub.addListener(RemoteConfigurationRepository.remoteVariableAddedEvent, remoteConfigurationListener);
        remoteConfigurationPubsub.addListener(RemoteConfigurationRepository.remoteVariablesClearedEvent, remoteConfigurationListener);

        customPropertiesRepository.subscribeToPropertyAdded(new CustomPropertiesRepository.Listener() {
            @Override
            public void propertyAdded() {
                value = null;
            }
        });
        customPropertiesRepository.subscribeToPropsCleared(new CustomPropertiesRepository.ClearListener() {
            @Override
            public void cleared() {
                value = null;
            }
        });
    }

    public String getValue() {
        String current = value;
        if (current == null) {
            current = MD5.hashAsHex(describe());
            value = current;
        }
        return current;
    }

    private String describe() {
        List<String> parts = new ArrayList<>();
        parts.add("app:" + settings.getRoxKey());
        parts.add("platform:" + deviceProperties.getOriginalPlatform());
        parts.add("lib:" + deviceProperties.getLibVersion());

        List<String> entities = new ArrayList<>();
        for (Map.Entry<String, BaseVariant> flag : featureFlagsRepository.getAllFlags().entrySet()) {
            String[] options = flag.getValue().getOptions().clone();
            Arrays.sort(options);
            entities.add("flag:" + flag.getKey() + Arrays.toString(options));
        }
        for (Map.Entry<String, RemoteConfigurationBase> remoteVariable : remoteConfigurationRepository.getAllRemoteVariables().entrySet()) {
            entities.add("variable:" + remoteVariable.getKey() + ":" + remoteVariable.getValue().getType());
        }
        for (Map.Entry<String, CustomProperty> property : customPropertiesRepository.getAllProperties().entrySet()) {
            entities.add("property:" + property.getKey() + ":" + property.getValue().getType());
        }
        Collections.sort(entities);
        parts.addAll(entities);

        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part).append('\n');
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return getValue();
    }
}
