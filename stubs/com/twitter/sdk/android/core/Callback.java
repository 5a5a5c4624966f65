// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The callback the app passes to sign-in and to the API calls: a Retrofit callback that turns an
 * HTTP answer into {@link #success} or {@link #failure}.
 */
public abstract class Callback<T> implements retrofit2.Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body(), response));
        } else {
            failure(new TwitterException("HTTP " + response.code() + " " + response.message()));
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        failure(t instanceof TwitterException
                ? (TwitterException) t
                : new TwitterException("Request failed", t));
    }
}
