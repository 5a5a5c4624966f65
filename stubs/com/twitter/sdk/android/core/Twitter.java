// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core;

/**
 * Entry point the app calls once from its Application: it only keeps the configuration, which
 * {@link TwitterCore} hands out again.
 */
public class Twitter {

    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        if (twitterConfig == null) {
            throw new IllegalArgumentException("TwitterConfig must not be null");
        }
        config = twitterConfig;
    }

    static TwitterConfig getConfig() {
        return config;
    }
}
