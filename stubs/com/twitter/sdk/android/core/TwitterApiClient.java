// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The REST client. Twitter's API is an outside server and nobody is signed in, so every call it
 * makes fails: enqueue reports {@link Callback#failure} on the main thread, execute throws.
 */
public class TwitterApiClient {

    static final String NOT_SIGNED_IN = "Twitter is not available in this build: nobody is signed in";

    private final AccountService accountService = (includeEntities, skipStatus, includeEmail) ->
            new FailedCall<>(new Request.Builder()
                    .url("https://api.twitter.com/1.1/account/verify_credentials.json")
                    .build());

    public AccountService getAccountService() {
        return accountService;
    }

    private static final class FailedCall<T> implements Call<T> {

        private final Request request;
        private boolean executed;
        private boolean canceled;

        FailedCall(Request request) {
            this.request = request;
        }

        private TwitterException error() {
            return new TwitterException(NOT_SIGNED_IN, new IllegalStateException(NOT_SIGNED_IN));
        }

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException(NOT_SIGNED_IN, error());
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            executed = true;
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(this, error()));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new FailedCall<>(request);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
