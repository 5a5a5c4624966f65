// Stand-in for the endpoint builder of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.networking;

import io.rollout.client.Environment;
import io.rollout.configuration.BUID;
import io.rollout.reporting.DeviceProperties;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Works out the SDK's endpoints. The vendor's servers can't be reached from here, so every endpoint
 * is on this machine: the system properties rox.server.url, rox.analytics.url and rox.push.url
 * set them; without them the LOCAL / ANDROID_LOCAL environment from the manifest is used as given,
 * and any other environment is replaced by LOCAL (http://127.0.0.1:8557, :8787, :8887/sse).
 * Configuration paths: server "/device/get_configuration", cache "/cache/(app key)/(build id)",
 * proxy "/device/request_configuration".
 */
public class URLBuilder {

    public static final String SERVER_URL_PROPERTY = "rox.server.url";
    public static final String ANALYTICS_URL_PROPERTY = "rox.analytics.url";
    public static final String PUSH_URL_PROPERTY = "rox.push.url";

    private final BUID buid;
    private final DeviceProperties deviceProperties;
    private final Environment environment;

    public URLBuilder(BUID buid, DeviceProperties deviceProperties, Environment environment) {
        this.buid = buid;
        this.deviceProperties = deviceProperties;
        this.environment = localEnvironment(environment);
    }

    private static Environment localEnvironment(Environment environment) {
        return environment == Environment.LOCAL || environment == Environment.ANDROID_LOCAL ? environment : Environment.LOCAL;
    }

    private static URL fromProperty(String property, URL fallback) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return url(value.trim());
    }

    public static URL url(String text) {
        try {
            return new URL(text);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static URL join(URL base, String path) {
        String text = base.toString();
        if (text.endsWith("/")) {
            text = text.substring(0, text.length() - 1);
        }
        return url(text + path);
    }

    public static URL serverURL(Environment environment) {
        return fromProperty(SERVER_URL_PROPERTY, localEnvironment(environment).getServerURL());
    }

    public static URL analyticsURL(Environment environment) {
        return fromProperty(ANALYTICS_URL_PROPERTY, localEnvironment(environment).getAnalyticsURL());
    }

    public static URL pushURL(Environment environment) {
        return fromProperty(PUSH_URL_PROPERTY, localEnvironment(environment).getPushURL());
    }

    public URL serverConfigurationURL() {
        return join(serverURL(environment), "/device/get_configuration");
    }

    public URL cacheConfigurationURL() {
        return join(serverURL(environment), "/cache/" + deviceProperties.getRolloutKey() + "/" + buid.getValue());
    }

    public URL roxyConfigurationURL(URL roxyUrl) {
        return join(roxyUrl, "/device/request_configuration");
    }

    public String getBuid() {
        return buid.getValue();
    }
}
