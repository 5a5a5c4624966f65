/*
 * Wraps the precommunity endpoints and authorizes every request with the root client access token
 * from TokenService, not a user token. Create and update write the device id into the caller's
 * field map before sending it. The slug check answers locally for empty input without calling the
 * server.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Precommunity;
import com.pelbetra.base.network.apis.PrecommunitiesApi;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Helper methods for managing a Precommunity
 *
 */
public class PrecommunitiesService {

    private final PrecommunitiesApi precommunitiesApi;
    private final TokenService tokenService;

    public PrecommunitiesService(PrecommunitiesApi precommunitiesApi,
                                 TokenService tokenService) {
        this.precommunitiesApi = precommunitiesApi;
        this.tokenService = tokenService;
    }

    public Flowable<Precommunity> getPrecommunity(String precommunityId, String precommunityKey) {
        return precommunitiesApi.getPrecommunity(getAuthorization(), precommunityId, precommunityKey);
    }

    /**
     * Creates a precommunity
     *
     * @param fields
     * @param deviceId
     * @return
     */
    public Flowable<Precommunity> createPrecommunity(Map<String, String> fields, String deviceId) {
        // Mutates the caller's map: the device id overwrites any existing value under that key and
        // stays in the map after the call.
        fields.put("precommunity[device_id]", deviceId);
        return precommunitiesApi.createPrecommunity(getAuthorization(), fields);
    }

    /**
     * Updates a precommunity with a new set of fields
     *
     * @param communityId
     * @param fields
     * @param deviceId
     * @return
     */
    public Flowable<Precommunity> updatePrecommunity(String communityId, Map<String, String> fields, String deviceId) {
        fields.put("precommunity[device_id]", deviceId);
        return precommunitiesApi.updatePrecommunity(getAuthorization(), communityId, fields);
    }

    /**
     * Checks if a slug is available
     *
     * @param slug
     * @param deviceId
     * @return
     */
    public Flowable<Available> isSlugAvailable(String slug, String deviceId) {
        // An empty slug returns a default Available built by its no-argument constructor instead
        // of making a request.
        if (TextUtils.isEmpty(slug)) {
            return Flowable.just(new Available());
        }
        return precommunitiesApi.isSlugAvailable(getAuthorization(), slug, deviceId);
    }

    /**
     * Built on every call, so each request picks up the current root client token.
     */
    private String getAuthorization() {
        return NetworkUtils.getBearerAuthString(tokenService.getRootClientAccessToken());
    }
}
