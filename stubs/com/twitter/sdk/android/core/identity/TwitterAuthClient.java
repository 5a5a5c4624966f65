// Stand-in for the Twitter Kit sign-in SDK (not served by any registry): signs nobody in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Twitter sign-in. Twitter's login is an outside service, so {@link #authorize} signs nobody in:
 * it reports {@link Callback#failure} at once, with the reason as the exception's cause.
 */
public class TwitterAuthClient {

    static final String MESSAGE = "Twitter sign-in is not available in this build";

    public TwitterAuthClient() {
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null");
        }
        callback.failure(new TwitterException(MESSAGE, new UnsupportedOperationException(MESSAGE)));
    }

    /**
     * No sign-in activity is ever started, so there is no result to take.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
