package com.pelbetra.base.services;

import com.twitter.sdk.android.core.OAuthSigning;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.HashMap;
import java.util.Map;

/**
 * Service for managing Twitter authentication functions.
 */
@Deprecated
public class TwitterService {

    /**
     * Get the map of headers for authenticating against the Twitter API.
     *
     * @param session current user session
     * @return Map of Twitter auth headers
     */
    public Map<String, String> getVerifyCredentialsHeaders(final TwitterSession session) {
        if (session == null) {
            return new HashMap<>();
        }

        final TwitterAuthConfig authConfig = TwitterCore.getInstance().getAuthConfig();
        final TwitterAuthToken authToken = session.getAuthToken();
        final OAuthSigning oAuthSigning = new OAuthSigning(authConfig, authToken);
        return oAuthSigning.getOAuthEchoHeadersForVerifyCredentials();
    }

}
