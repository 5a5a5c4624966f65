/*
 * Tracks the current community and stores communities locally. setCurrentCommunity updates the
 * current community in three places together: an in-memory AtomicReference, the DAO's current row
 * and Preferences. It also stores the client token under the community's id. Reads check memory,
 * then the database, then the network through fetchCommunity, which gets a client token, downloads
 * the community and saves it. Root communities also have their id saved so that getRootCommunity
 * can find them later.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.app.LanteniaDatabase;
import com.pelbetra.base.client.IntegrationsManager;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.dao.CommunityDao;
import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Application;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.network.apis.CommunityApi;
import com.pelbetra.base.operator.BaseOperator;
import com.pelbetra.base.operator.CommunityOperator;
import com.pelbetra.base.rx.Functions;
import com.pelbetra.base.rx.Transformers;
import com.pelbetra.base.utils.NetworkUtils;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

public class CommunitiesService extends LanteniaService<Community> {

    private final CommunityApi communityApi;
    private final TokenService tokenService;
    private final Preferences preferences;
    private final LanteniaDatabase database;
    private final CommunityDao communityDao;
    /**
     * In-memory copy of the current community, read before the database; it is null until a
     * community is set or after clearCachedCommunity.
     */
    private final AtomicReference<Community> cachedCommunity;
    private final AnalyticsService analyticsService;

    public CommunitiesService(
            Preferences preferences,
            CommunityApi communityApi,
            TokenService tokenService,
            LanteniaDatabase database,
            AnalyticsService analyticsService
    ) {
        this.preferences = preferences;
        this.communityApi = communityApi;
        this.tokenService = tokenService;
        this.cachedCommunity = new AtomicReference<>();
        this.database = database;
        this.communityDao = database.communityDao();
        this.analyticsService = analyticsService;
    }

    @Override
    public BaseOperator<Community> createModelOperator() {
        return new CommunityOperator(database);
    }

    /**
     * Returns false when the id is already current. Otherwise it loads the community from the
     * database and reuses the client token already stored for that id. The current-community
     * lookup itself may block on the database or the network.
     */
    public boolean setCurrentCommunityId(String communityId) {
        final Community currentCommunity = getCurrentCommunityBlocking();
        if (!currentCommunity.getId().equals(communityId)) {
            Community community = communityDao.findById(communityId).blockingGet();
            setCurrentCommunity(
                    community,
                    tokenService.getClientAccessToken(communityId)
            );
            return true;
        }

        return false;
    }

    /**
     * Only root communities update the stored root id, so inserting a second root replaces the
     * first.
     */
    public void addCommunity(Community community) {
        communityDao.insert(community);
        if (community.isRoot()) {
            preferences.setRootCommunityId(community.getId());
        }
    }

    /**
     * True only if the DAO reports at least one deleted row.
     */
    public boolean removeCommunity(String id) {
        return communityDao.delete(id) > 0;

    }

    public Community findById(String id) {
        return communityDao.findById(id).blockingGet();
    }

    public Community findBySlug(String slug) {
        return communityDao.findBySlug(slug).blockingGet();
    }

    public Flowable<Application> getAuthorizationForSlug(AccessToken accessToken, String slug) {
        return communityApi.getAuthorizationForSlug(
                NetworkUtils.getBearerAuthString(accessToken),
                slug
        );
    }

    /**
     * Falls back to the default community both when no root id is stored and when the stored id
     * has no row in the database.
     */
    public Community getRootCommunity() {
        if (TextUtils.isEmpty(preferences.getRootCommunityId())) {
            return Community.defaultCommunity();
        }

        final Community community = communityDao.findById(
                preferences.getRootCommunityId()
        ).blockingGet();

        if (community == null) {
            return Community.defaultCommunity();
        }

        return community;
    }

    public Flowable<Community> fetchCommunity() {
        final AccessToken existingClientToken = tokenService.getCurrentClientAccessToken();
        final Flowable<AccessToken> token;
        // With no usable token for the current community, root client credentials are requested
        // first; otherwise the existing token is emitted at once.
        if (existingClientToken == null || TextUtils.isEmpty(existingClientToken.getAccessToken())) {
            token = tokenService.getRootClientCredentials();
        } else {
            token = Flowable.just(
                    existingClientToken
            );
        }

        // Pairs the fetched community with the token that fetched it, so both can be saved
        // together in the next step.
        return token.switchMap(
                new Function<AccessToken, Flowable<Pair<Community, AccessToken>>>() {
                    @Override
                    public Flowable<Pair<Community, AccessToken>> apply(AccessToken accessToken) throws Exception {
                        return Flowable.zip(
                                getCommunityWithAuthorization(accessToken),
                                Flowable.just(accessToken),
                                Pair::new
                        );
                    }
                }
        ).switchMap(
                new Function<Pair<Community, AccessToken>, Flowable<Community>>() {
                    @Override
                    public Flowable<Community> apply(Pair<Community, AccessToken> pair)
                            throws Exception {

                        // Each fetched community is saved as current before it is emitted. The
                        // cached value prepended below is read when fetchCommunity is called, not
                        // at subscription.
                        setCurrentCommunity(pair.first, pair.second);
                        return Flowable.just(pair.first);
                    }
                }
        ).compose(
                Transformers.startWithIfPresent(
                        cachedCommunity.get()
                )
        );
    }

    public Flowable<Community> getCommunityWithAuthorization(AccessToken token) {
        return communityApi.community(
                NetworkUtils.getBearerAuthString(token)
        );
    }

    public Community getCurrentCommunityBlocking() {
        if (cachedCommunity.get() != null) {
            return cachedCommunity.get();
        }

        // With nothing in memory, this takes the first stored current community and falls back to
        // a network fetch when none is stored. It retries failures through exponentialBackoff(4),
        // then blocks for the first result.
        return communityDao.getCurrentCommunityAsList()
                .compose(Transformers.firstElementOrComplete())
                .switchIfEmpty(fetchCommunity())
                .retryWhen(Functions.exponentialBackoff(4))
                .blockingFirst();
    }

    public Community getCachedCommunity() {
        return cachedCommunity.get();
    }

    public void clearCachedCommunity() {
        cachedCommunity.set(null);
    }

    /**
     * Stores the token under the community's id, then marks the community current in the database,
     * memory and preferences. Integrations are told last, once all local state points at this
     * community.
     */
    private void setCurrentCommunity(Community community, AccessToken accessToken) {
        tokenService.addClientAccessToken(community.getId(), accessToken);
        communityDao.setCurrentCommunity(community);
        cachedCommunity.set(community);
        preferences.setCurrentCommunityId(community.getId());
        if (community.isRoot()) {
            preferences.setRootCommunityId(community.getId());
        }
        IntegrationsManager.getInstance().integrateCommunity(community);
    }
}
