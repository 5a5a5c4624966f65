// Stand-in for the request chooser of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.networking;

import io.rollout.reporting.DeviceProperties;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the configuration request: a proxy ("roxy") URL when one is set, else a rewritten
 * (proxy-creator) URL as it stands, else the cache location or the server, with the device's
 * query parameters (plus the build id for the server).
 */
public class URLInfoProvider {

    private final DeviceProperties deviceProperties;

    public URLInfoProvider(DeviceProperties deviceProperties) {
        this.deviceProperties = deviceProperties;
    }

    public URLInfo forProduction(URLBuilder urlBuilder, boolean cache, URL roxyUrl, URL cloudFrontUrl) {
        if (roxyUrl != null) {
            return new URLInfo(urlBuilder.roxyConfigurationURL(roxyUrl),
                    new HashMap<>(deviceProperties.getQueryStringParts()), false, true);
        }
        if (cloudFrontUrl != null) {
            return new URLInfo(cloudFrontUrl, new HashMap<String, String>(), cache, false);
        }
        if (cache) {
            return new URLInfo(urlBuilder.cacheConfigurationURL(),
                    new HashMap<>(deviceProperties.getQueryStringPartsForCacheURL()), true, false);
        }
        Map<String, String> parameters = new HashMap<>(deviceProperties.getQueryStringParts());
        parameters.put("buid", urlBuilder.getBuid());
        return new URLInfo(urlBuilder.serverConfigurationURL(), parameters, false, false);
    }
}
