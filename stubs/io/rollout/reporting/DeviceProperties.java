// Stand-in for the device-properties contract of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.reporting;

import java.util.Map;

/**
 * What the SDK knows about the device and app; AndroidDeviceProperties is the platform
 * implementation. The query-string maps become the parameters of configuration requests.
 */
public interface DeviceProperties {

    /**
     * Keys of the common properties; toString gives the key used in maps and requests.
     */
    enum PropertyType {
        DISTINCT_ID("distinct_id"),
        PLATFORM("platform"),
        APP_RELEASE("app_release"),
        LANG("language"),
        LIB("lib_version"),
        API("api_version"),
        APP_KEY("app_key");

        private final String key;

        PropertyType(String key) {
            this.key = key;
        }

        @Override
        public final String toString() {
            return key;
        }
    }

    String getDistinctId();

    String getRolloutKey();

    String getOriginalPlatform();

    String getLibVersion();

    String getApiVersion();

    Map<String, String> getAllProperties();

    Map<String, String> getQueryStringParts();

    Map<String, String> getQueryStringPartsForCacheURL();
}
