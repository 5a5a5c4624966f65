/*
 * Fixed set of backend targets, each holding four endpoints that are parsed into URLs when the
 * enum is initialised: the main server, analytics, the cache-miss configuration location and the
 * push stream. Settings.getRolloutEnvironment selects which one the SDK uses.
 */
package io.rollout.client;

import java.net.MalformedURLException;
import java.net.URL;

public enum Environment {
    ANDROID_LOCAL(
            "http://10.0.2.2:8557",
            "http://10.0.2.2:8787",
            "https://s3.amazonaws.com/conf.flagservice.example/v1/development",
            "http://10.0.2.2:8887/sse"
    ),
    LOCAL(
            "http://127.0.0.1:8557",
            "http://127.0.0.1:8787",
            "https://s3.amazonaws.com/conf.flagservice.example/v1/development",
            "http://127.0.0.1:8887/sse"
    ),
    QA(
            "https://qa-api.flagservice.example",
            "https://qa-analytics.flagservice.example",
            "https://s3.amazonaws.com/qa-conf.flagservice.example/v1/qa",
            "https://qa-push.flagservice.example/sse"
    ),
    PRODUCTION(
            "https://api.flagservice.example",
            "https://analytics.flagservice.example",
            "https://s3.amazonaws.com/conf.flagservice.example/v1/production",
            "https://push.flagservice.example/sse"
    );

    private final URL serverUrl, analyticsUrl, cacheMissUrl, pushUrl;

    /**
     * A malformed string is rethrown unchecked; because this runs during enum class
     * initialisation, one bad URL would make the first access to any constant fail with
     * ExceptionInInitializerError.
     */
    Environment(String serverUrl, String analyticsUrl, String cacheMissUrl, String pushUrl) {
        try {
            this.serverUrl = new URL(serverUrl);
            this.analyticsUrl = new URL(analyticsUrl);
            this.cacheMissUrl = new URL(cacheMissUrl);
            this.pushUrl = new URL(pushUrl);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public final URL getServerURL() {
        return serverUrl;
    }

    public final URL getAnalyticsURL(){return analyticsUrl; }

    public final URL getCacheMissURL(){return cacheMissUrl; }

    public final URL getPushURL(){return pushUrl;}

    /**
     * Prints the constant name followed by its server URL in parentheses.
     */
    @Override
    public final String toString() {
        return String.format("%s (%s)", name(), getServerURL());
    }
}
