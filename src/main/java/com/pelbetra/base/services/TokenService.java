/*
 * Resolves, stores and refreshes OAuth access tokens for clients, keyed by community id, and for
 * users, keyed by user id. Persistent tokens are read and written through Preferences. The
 * in-memory overrides, when set, take precedence over stored tokens for the "current" getters. A
 * refresh reads the current user's refresh token and sends it to AuthApi synchronously. Root
 * client credentials are requested with a Basic auth header built from Config.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.client.Config;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;

import java.io.IOException;

import retrofit2.Response;

public class TokenService {
    private final AuthApi authApi;
    private final Config config;
    private Preferences preferences;

    public TokenService(final AuthApi authApi, final Config config, final Preferences preferences) {
        this.authApi = authApi;
        this.config = config;
        this.preferences = preferences;
    }

    /**
     * True only when the current user token, whether the override or the stored one, exists and
     * has both a non-empty access token and a non-empty refresh token.
     */
    public boolean assertAuthorized() {
        final AccessToken accessToken = getCurrentUserAccessToken();
        return accessToken != null
                && !TextUtils.isEmpty(accessToken.getAccessToken())
                && !TextUtils.isEmpty(accessToken.getRefreshToken());
    }

    //region: AccessToken Overrides

    /*
     * Overrides allow Client and User access tokens which are not stored persistently to be added
     * to the TokenService and returned in place of the stored current tokens.
     *
     * DO NOT USE this during normal circumstances.
     */

    private AccessToken clientAccessTokenOverride;

    /**
     * Both overrides are held only on this instance and are never written to Preferences. Passing
     * null to a setter restores the stored lookup.
     */
    private AccessToken userAccessTokenOverride;

    @Deprecated
    public void setClientAccessTokenOverride(final AccessToken clientAccessTokenOverride) {
        this.clientAccessTokenOverride = clientAccessTokenOverride;
    }

    @Deprecated
    public void setUserAccessTokenOverride(final AccessToken userAccessTokenOverride) {
        this.userAccessTokenOverride = userAccessTokenOverride;
    }

    //endregion

    //region: Token Getters

    public AccessToken getRootClientAccessToken() {
        return getClientAccessToken(preferences.getRootCommunityId());
    }

    public AccessToken getCurrentClientAccessToken() {
        // Lookup order is the client override, then the current community's stored token, then the
        // root community's stored token. The result can still be null if none of these exist.
        if (clientAccessTokenOverride != null) {
            return clientAccessTokenOverride;
        }
        final AccessToken currentOrganizationAccessToken = preferences.getClientAccessToken(preferences.getCurrentCommunityId());
        return currentOrganizationAccessToken == null ? getRootClientAccessToken() : currentOrganizationAccessToken;
    }

    public AccessToken getCurrentUserAccessToken() {
        // Unlike the client lookup, there is no fallback here. Without an override, this returns
        // whatever is stored for the current user id, possibly null.
        if (userAccessTokenOverride != null) {
            return userAccessTokenOverride;
        }
        return getUserAccessToken(preferences.getCurrentUserId());
    }

    public AccessToken getClientAccessToken(final String communityId) {
        return preferences.getClientAccessToken(communityId);
    }

    public AccessToken getUserAccessToken(final String userId) {
        return preferences.getUserAccessToken(userId);
    }

    public void addClientAccessToken(final String orgId, final AccessToken accessToken) {
        preferences.setClientAccessToken(orgId, accessToken);
    }

    public void addUserAccessToken(final String userId, final AccessToken accessToken) {
        preferences.setUserAccessToken(userId, accessToken);
    }

    /**
     * Removal passes null to the same setter that stores tokens.
     */
    public void removeClientAccessToken(final String orgId) {
        preferences.setClientAccessToken(orgId,null);
    }

    public void removeUserAccessToken(final String userId) {
        preferences.setUserAccessToken(userId,null);
    }

    /**
     * Refresh the auth token for the current user
     *
     * @param authorization auth string
     * @return response containing the refreshed access token
     * @throws IOException if network error
     */
    public Response<AccessToken> refreshAuthToken(final String authorization) throws IOException {
        final AccessToken currentUserAccessToken = getCurrentUserAccessToken();
        // Failing with IOException, rather than letting getRefreshToken throw a
        // NullPointerException, lets callers that already handle network errors handle this case
        // too.
        if (currentUserAccessToken == null) {
            throw new IOException("No user access token available to refresh");
        }
        final String refreshToken = currentUserAccessToken.getRefreshToken();
        // execute() blocks the calling thread until the refresh response arrives.
        return authApi.refreshAuthToken(authorization, refreshToken).execute();
    }

    public Flowable<AccessToken> getRootClientCredentials() {
        return authApi.clientCredentials(getAuthorization());
    }

    public String getAuthorization() {
        // The Basic auth value comes from Config, not from any stored token. This means root
        // client credentials can be requested before any token exists.
        return NetworkUtils.getBasicAuthString(config.getAuthorization());
    }

    //endregion
}
