/*
 * Turns a Twitter session into the values a backend needs to verify it through OAuth Echo. The
 * SDK's signer produces the provider URL and authorization header, and the session supplies the
 * user id, username, token and secret. Everything is computed once in the constructor and then
 * read through getters. The setters let the fields also be filled or replaced directly.
 */
package com.pelbetra.base.models;

import com.twitter.sdk.android.core.OAuthSigning;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.Map;

public class TTTokenWrapper {

    private String userId;
    private String username;
    private String token;
    private String secret;
    private String provider;
    private String credentials;

    /**
     * Exact keys read from the map the signer returns.
     */
    private static final String HEADER_PROVIDER = "X-Auth-Service-Provider";
    private static final String HEADER_CREDENTIALS = "X-Verify-Credentials-Authorization";

    public TTTokenWrapper(TwitterSession session) {
        // A null session returns early and leaves every field null.
        if (session == null) return; // no session, nothing to wrap

        TwitterCore core = TwitterCore.getInstance();
        TwitterAuthConfig authConfig = core.getAuthConfig();

        TwitterAuthToken token = session.getAuthToken();

        // Signs with the app's auth config together with this session's token, so the resulting
        // header is tied to this user.
        OAuthSigning signer = new OAuthSigning(authConfig, token);
        Map<String, String> params = signer.getOAuthEchoHeadersForVerifyCredentials();

        setProvider(params.get(HEADER_PROVIDER));
        setCredentials(params.get(HEADER_CREDENTIALS));

        // The session's numeric user id is stored in its decimal string form.
        setUserId(String.valueOf(session.getUserId()));
        setUsername(session.getUserName());

        setToken(session.getAuthToken().token);
        setSecret(session.getAuthToken().secret);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public String getProvider() {
        return provider;
    }

    public String getCredentials() {
        return credentials;
    }
}
