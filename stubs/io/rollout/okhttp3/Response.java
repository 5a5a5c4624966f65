// Stand-in for the repackaged okhttp3.Response inside the feature-flag SDK (not served by any registry); written from its callers in this tree.
package io.rollout.okhttp3;

/**
 * Hands on to a served okhttp3.Response (status line only; the body belongs to the fetcher).
 */
public class Response {

    private final okhttp3.Response delegate;

    public Response(okhttp3.Response delegate) {
        this.delegate = delegate;
    }

    public int code() {
        return delegate.code();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
