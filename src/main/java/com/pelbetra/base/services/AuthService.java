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

    public Flowable<AccessToken> clientCredentials(String communityId) {
        return authApi.clientCredentials(communityId);
    }

    public Observable<AccessToken> authenticate(String communityId, Credentials credentials) {
        return authApi.authenticate(communityId, LanteniaNoKick, credentials);
    }

    public Observable<AccessToken> authenticateAs(String communityId, String id) {
        return authApi.authenticateAs(communityId, LanteniaNoKick, id);
    }

    public Observable<AccessToken> authenticateTwitter(String communityId, String token, String secret) {
        return authApi.authenticateTwitter(communityId, LanteniaNoKick, token, secret);
    }

    public Observable<AccessToken> authenticateFacebook(String communityId, String facebookToken) {
        return authApi.authenticateFacebook(communityId, LanteniaNoKick, facebookToken);
    }

    public boolean isAuthorized() {
        final AccessToken token = tokenService.getCurrentUserAccessToken();
        return token != null && !TextUtils.isEmpty(token.getAccessToken());
    }

    public void logout() {
        accountsService.removeCurrentUser();
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }
}
