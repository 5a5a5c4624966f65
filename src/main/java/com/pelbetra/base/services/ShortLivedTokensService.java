package com.pelbetra.base.services;

import com.pelbetra.base.models.ShortLivedToken;
import com.pelbetra.base.network.apis.ShortLivedTokensApi;

import io.reactivex.Flowable;

/**
 * Service for managing {@link ShortLivedToken} models.
 */
public class ShortLivedTokensService {

    private final ShortLivedTokensApi shortLivedTokensApi;

    public ShortLivedTokensService(ShortLivedTokensApi shortLivedTokensApi) {
        this.shortLivedTokensApi = shortLivedTokensApi;
    }

    /**
     * Request a new short lived token from the API
     *
     * @return a flowable with the token on success
     */
    public Flowable<ShortLivedToken> getToken() {
        return shortLivedTokensApi.getShortLivedToken();
    }

}
