/*
 * Fetches the terms of service, privacy policy and data policy, and records a user's acceptance of
 * the terms. Document reads are authorized with the current community's client token, while
 * acceptance uses the current user's token. NetworkUtils turns both into a bearer string.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.DataPolicy;
import com.pelbetra.base.models.PrivacyPolicy;
import com.pelbetra.base.models.TermsOfService;
import com.pelbetra.base.models.UserTermsOfService;
import com.pelbetra.base.network.apis.ClientApi;
import com.pelbetra.base.utils.NetworkUtils;

import io.reactivex.Observable;

public class ClientService {
    private final ClientApi clientApi;
    private final TokenService tokenService;

    public ClientService(ClientApi clientApi, TokenService tokenService) {
        this.clientApi = clientApi;
        this.tokenService = tokenService;
    }

    public Observable<TermsOfService> getTermsOfService() {
        return clientApi.getTermsOfService(
                NetworkUtils.getBearerAuthString(tokenService.getCurrentClientAccessToken())
        );
    }

    /**
     * The id and acceptance flag go with the current user's token, so the result applies to
     * whichever account is current when this is called.
     */
    public Observable<UserTermsOfService> acceptTermsOfService(String id, boolean isAccepted) {
        return clientApi.acceptTermsOfService(
                NetworkUtils.getBearerAuthString(tokenService.getCurrentUserAccessToken()),
                id,
                isAccepted
        );
    }

    public Observable<PrivacyPolicy> getPrivacyPolicy() {
        return clientApi.getPrivacyPolicy(
                NetworkUtils.getBearerAuthString(tokenService.getCurrentClientAccessToken())
        );
    }

    public Observable<DataPolicy> getDataPolicy() {
        return clientApi.getDataPolicy(
                NetworkUtils.getBearerAuthString(tokenService.getCurrentClientAccessToken())
        );
    }
}
