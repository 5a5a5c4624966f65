// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core;

import retrofit2.Response;

/**
 * A successful call's value, with the HTTP response it came in.
 */
public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
