package com.pelbetra.base.models;

import com.facebook.AccessToken;

/**
 * Facebook login result in the shape the sign-up and migration flows use, the counterpart of
 * {@link TTTokenWrapper}. The backend verifies the user access token itself (header
 * X-Lantenia-Facebook-Token, preuser field facebook[auth_token]), so the token doubles as the
 * credentials of the provider.
 */
public class FBTokenWrapper {

    public static final String PROVIDER = "facebook";

    private String userId;
    private String token;
    private String applicationId;
    private String provider;
    private String credentials;

    public FBTokenWrapper(AccessToken accessToken) {
        if (accessToken == null) return; // no session, nothing to wrap

        setUserId(accessToken.getUserId());
        setToken(accessToken.getToken());
        setApplicationId(accessToken.getApplicationId());

        setProvider(PROVIDER);
        setCredentials(accessToken.getToken());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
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

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getProvider() {
        return provider;
    }

    public String getCredentials() {
        return credentials;
    }
}
