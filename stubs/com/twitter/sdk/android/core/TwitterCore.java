// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core;

/**
 * Hands out the configured consumer keys and an API client whose calls all fail, because no
 * session exists.
 */
public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final TwitterApiClient apiClient = new TwitterApiClient();

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    /**
     * The keys given to {@link Twitter#initialize}, or empty keys if it was not called.
     */
    public TwitterAuthConfig getAuthConfig() {
        TwitterConfig config = Twitter.getConfig();
        if (config == null || config.getTwitterAuthConfig() == null) {
            return new TwitterAuthConfig("", "");
        }
        return config.getTwitterAuthConfig();
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
