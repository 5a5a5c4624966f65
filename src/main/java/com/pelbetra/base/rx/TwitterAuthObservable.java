/*
 * Turns the callback-based Twitter authorize call into an Observable that emits one TwitterSession
 * and completes, or fails with the TwitterException. Authorization goes through
 * TwitterAuthInterface, so callers can supply their own implementation of the authorize call.
 * TwitterAuthWrapper adapts a real TwitterAuthClient to that interface.
 */
package com.pelbetra.base.rx;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class TwitterAuthObservable implements ObservableOnSubscribe<TwitterSession> {

    /**
     * All authorization goes through this interface.
     */
    private TwitterAuthInterface mAuthClient;

    private Activity mActivity;

    /**
     * A TwitterAuthClient is wrapped so this class only ever talks to the interface.
     */
    public TwitterAuthObservable(TwitterAuthClient authClient, Activity activity) {

        mAuthClient = new TwitterAuthWrapper(authClient);
        mActivity = activity;

    }

    public TwitterAuthObservable(TwitterAuthInterface authClient, Activity activity) {

        mAuthClient = authClient;
        mActivity = activity;

    }

    /**
     * Each subscription to the returned Observable calls subscribe below and starts a new
     * authorization.
     */
    public Observable<TwitterSession> authorize() {

        return Observable.create(this);

    }

    @Override
    public void subscribe(ObservableEmitter<TwitterSession> subscriber) {

        // The stored activity is passed to the auth client, and the callback's result is forwarded
        // to this subscriber.
        mAuthClient.authorize(mActivity, new Callback<TwitterSession>() {

            @Override
            public void success(Result<TwitterSession> result) {

                // result.data is the session that is emitted, then the stream completes.
                subscriber.onNext(result.data);
                subscriber.onComplete();

            }

            @Override
            public void failure(TwitterException exception) {

                // A failure ends the stream with the SDK's exception unchanged.
                subscriber.onError(exception);

            }
        });

    }

    /**
     * Interface over TwitterAuthClient's authorize call.
     */
    public interface TwitterAuthInterface {

        /**
         * Same signature as TwitterAuthClient.authorize, so the wrapper can forward calls
         * directly.
         */
        void authorize(Activity activity, com.twitter.sdk.android.core.Callback<TwitterSession> callback);

    }

    /**
     * Wrapper class for TwitterAuthClient
     */
    public static class TwitterAuthWrapper implements TwitterAuthInterface {

        private TwitterAuthClient mAuthClient;

        public TwitterAuthWrapper(TwitterAuthClient authClient) {
            mAuthClient = authClient;
        }

        @Override
        public void authorize(Activity activity, Callback<TwitterSession> callback) {
            // Forwards the call without changing it.
            mAuthClient.authorize(activity, callback);
        }

    }

}
