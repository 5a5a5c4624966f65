// Stand-in for the error reporter of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.reporting;

import io.rollout.configuration.BUID;
import io.rollout.logging.Logging;
import io.rollout.okhttp3.OkHttpClient;

/**
 * Records SDK failures. The vendor's error-collection service is out of reach here, so reports go
 * to the SDK log, tagged with the app key and build id; the HTTP client is kept for the day a local
 * collector exists.
 */
public class ErrorReporter {

    private final OkHttpClient client;
    private final DeviceProperties deviceProperties;
    private final BUID buid;

    public ErrorReporter(OkHttpClient client, DeviceProperties deviceProperties, BUID buid) {
        this.client = client;
        this.deviceProperties = deviceProperties;
        this.buid = buid;
    }

    public void report(String message, Throwable error) {
        Logging.getLogger().error(String.format("%s (app %s, buid %s)", message,
                deviceProperties.getRolloutKey(), buid.getValue()), error);
    }
}
