/*
 * Wraps the authentication API, reports whether the current user holds a usable token, and signs
 * out. Every user sign-in call passes the same extra constant along with the caller's
 * authorization string, while the client credentials call does not. Logout goes through
 * AccountsService, so the account switch and navigation happen there.
 */
package com.pelbetra.base.services;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Credentials;
import com.pelbetra.base.network.apis.AuthApi;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class AuthService {

    /**
     * Constant passed as an extra argument to each user sign-in call, but not to
     * clientCredentials.
     */
    private static final String LanteniaNoKick = "X-Lantenia-No-Kick";

    private final AuthApi authApi;
    private final AccountsService accountsService;
    private final TokenService tokenService;

    public AuthService(
            AuthApi auth,
            AccountsService accountsService,
            TokenService tokenService
    ) {
        this.authApi = auth;
        this.accountsService = accountsService;
        this.tokenService = tokenService;
    }

    public Flowable<AccessToken> clientCredentials(String authorization) {
        return authApi.clientCredentials(authorization);
    }

    public Observable<AccessToken> authenticate(String authorization, Credentials credentials) {
        return authApi.authenticate(authorization, LanteniaNoKick, credentials);
    }

    public Observable<AccessToken> authenticateAs(String authorization, String code) {
        return authApi.authenticateAs(authorization, LanteniaNoKick, code);
    }

    public Observable<AccessToken> authenticateTwitter(String authorization, String serviceProvider, String verifyCredentialsAuthorization) {
        return authApi.authenticateTwitter(authorization, LanteniaNoKick, serviceProvider, verifyCredentialsAuthorization);
    }

    public Observable<AccessToken> authenticateFacebook(String authorization, String facebookToken) {
        return authApi.authenticateFacebook(authorization, LanteniaNoKick, facebookToken);
    }

    /**
     * True only when a current user token exists and its access token string is non-empty; expiry
     * is not checked here.
     */
    public boolean isAuthorized() {
        final AccessToken token = tokenService.getCurrentUserAccessToken();
        return token != null && !TextUtils.isEmpty(token.getAccessToken());
    }

    public void logout() {
        // Removes the current user first, which switches to another stored account or resets to
        // the welcome screen. The Facebook logout runs only once that SDK is initialized.
        accountsService.removeCurrentUser();
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }
}
