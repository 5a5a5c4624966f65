// Stand-in for the HTTP client factory of the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.networking;

import io.rollout.okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Builds the served okhttp3 clients the SDK uses, wrapped in io.rollout.okhttp3.OkHttpClient.
 */
public class HttpClientFactory {

    public OkHttpClient configurationFetcherClient() {
        return new OkHttpClient(new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    /**
     * No read timeout: the push stream stays open between events.
     */
    public OkHttpClient pushClient() {
        return new OkHttpClient(new okhttp3.OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .build());
    }

    public OkHttpClient bugsnagClient() {
        return new OkHttpClient(new okhttp3.OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());
    }
}
