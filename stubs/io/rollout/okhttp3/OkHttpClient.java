// Stand-in for the repackaged okhttp3.OkHttpClient inside the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.okhttp3;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Hands on to the served okhttp3.OkHttpClient; HttpClientFactory builds the delegates.
 */
public class OkHttpClient {

    private final okhttp3.OkHttpClient delegate;

    public OkHttpClient(okhttp3.OkHttpClient delegate) {
        this.delegate = delegate;
    }

    public Call newCall(Request request) {
        return delegate.newCall(request);
    }
}
