/*
 * Decides how to retry a request that came back 401. It can resend with a token stored by another
 * call, refresh the token once and resend, give up, or sign the user out. Services are pulled from
 * the application component on each 401. The method is synchronized, so concurrent failures run
 * one at a time and later ones see a token an earlier one refreshed. A null return means no retry
 * request.
 */
package com.pelbetra.base.network;

import com.pelbetra.base.app.BasePotatoApplication;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.services.AccountsService;
import com.pelbetra.base.services.TokenService;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.realtime.AblyClient;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public final class PotatoAuthenticator {

    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String HEADER_IDEMPOTENCY_KEY = "Idempotency-Key";
    public static final String HEADER_REFRESH = "X-Lantenia-Refresh";
    public static final String HEADER_NO_KICK = "X-Lantenia-No-Kick";
    public static final int RESPONSE_UNAUTHORIZED = 401;

    private TokenService tokenService;
    private AccountsService accountsService;
    private Preferences preferences;
    private AblyClient ablyClient;
    private BasePotatoApplication application;
    /**
     * Set after a successful refresh and cleared when a retried request fails again, so one
     * rejected token cannot cause an endless refresh loop.
     */
    private boolean didRefresh = false;

    public PotatoAuthenticator(BasePotatoApplication application) {
        this.application = application;
    }

    public synchronized Request authenticateRequest(Response response) throws IOException {
        if (response.code() == RESPONSE_UNAUTHORIZED) {
            tokenService = application.getAppComponent().tokenService();
            accountsService = application.getAppComponent().accountsService();
            preferences = application.getAppComponent().preferences();
            ablyClient = application.getAppComponent().ablyClient();

            //without a refresh token, sign the user out unless the request asks not to be kicked
            AccessToken token = tokenService.getCurrentUserAccessToken();

            // Example: with no stored token or an empty refresh token, a request carrying the
            // no-kick header throws, so the caller gets an error but stays signed in.
            if (null == token || TextUtils.isEmpty(token.getRefreshToken())) {
                if (!TextUtils.isEmpty(response.request().header(HEADER_NO_KICK))) {
                    throw new IOException("Wrong Credentials");
                } else {
                    logout();
                    return null;
                }
            }

            String updatedAuthString = NetworkUtils.getBearerAuthString(tokenService.getCurrentUserAccessToken());
            String currentAuthString = response.request().header(HEADER_AUTHORIZATION);

            // if updated auth string is not the same as what we have, return request with updated auth
            if (updatedAuthString != null && !updatedAuthString.equals(currentAuthString)) {
                return response.request().newBuilder()
                        .header(HEADER_AUTHORIZATION, updatedAuthString)
                        .build();
            } else {

                //requests carrying the refresh header are not refreshed again
                if (TextUtils.isEmpty(response.request().header(HEADER_REFRESH))) {

                    // priorResponse is non-null when this response came from a retried request.
                    // After a refresh, that means the new token was rejected too, so the flag is
                    // reset and the call fails.
                    if (didRefresh && response.priorResponse() != null) {
                        didRefresh = false;
                        throw new IOException("Wrong Credentials (Token)");
                    }

                    // The refresh is a blocking call made while this object's lock is held.
                    retrofit2.Response<AccessToken> tokenRetrofitResponse = tokenService.refreshAuthToken("true");

                    if (tokenRetrofitResponse.isSuccessful()) {
                        didRefresh = true;

                        String userId = preferences.getCurrentUserId();
                        // Without a current user id the refreshed token is not stored, and the
                        // retry then carries whatever token is still current.
                        if (!TextUtils.isEmpty(userId)) {
                            tokenService.addUserAccessToken(userId, tokenRetrofitResponse.body());

                            ablyClient.auth(); // re-auth ably
                        }

                        //try again with new token
                        return response.request().newBuilder()
                                .header(HEADER_AUTHORIZATION, NetworkUtils.getBearerAuthString(tokenService.getCurrentUserAccessToken()))
                                .build();
                    } else if (tokenRetrofitResponse.code() == RESPONSE_UNAUTHORIZED) {
                        //wrong login details, log the user out
                        logout();
                        return null;
                    }
                }
            }
        }

        // Reached for non-401 responses, for requests carrying the refresh header, and when the
        // refresh fails with a status other than 401.
        return null;
    }

    private void logout() {
        // removeUser is given the id of the currently signed-in user.
        if (preferences != null) {
            accountsService.removeUser(preferences.getCurrentUserId());
        }
    }

}
