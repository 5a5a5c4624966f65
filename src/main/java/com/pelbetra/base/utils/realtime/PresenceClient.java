/*
 * Keeps a per-user presence cache fed from two sources: the current community's realtime presence
 * channel, where each event marks its user present for five minutes, and lookups through
 * usersService.getPresence for users who are unknown or stale. Every cache write publishes the
 * user id on the static stream so listeners can refresh. Results are observed on the Android main
 * thread, so the cache and the inflight set are only written there. listenToCommunityChanges
 * restarts the channel subscription on each main navigation reset, because the topic depends on
 * the current community.
 */
package com.pelbetra.base.utils.realtime;

import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PresenceClient {
    public static final PublishSubject<String> stream = PublishSubject.create();

    protected static final String PRESENCE_TOPIC = "communities:%s:presence";
    /**
     * Example: a write at 1,000,000 ms expires at 1,300,000 ms.
     */
    protected static final int CACHE_THRESHOLD = 5 * 60 * 1000; // 5min in milliseconds

    private CommunitiesService communitiesService;
    private UsersService usersService;
    private AblyClient ablyClient;
    private CompositeDisposable disposables;
    /**
     * Held outside disposables, so endListening does not stop the community-change listener.
     */
    private Disposable communityDisposable;
    private Map<String, CachedValue> cache;
    /**
     * User ids with a presence request running, so repeated isPresent calls start only one request
     * per user.
     */
    private Set<String> inflight;

    public PresenceClient(CommunitiesService communitiesService, UsersService usersService, AblyClient ablyClient) {
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.ablyClient = ablyClient;

        disposables = new CompositeDisposable();
        cache = new HashMap<>();
        inflight = new HashSet<>();
    }

    public void listenToCommunityChanges() {
        // An error on the application stream becomes an event with a null key, which the filter
        // drops.
        communityDisposable = PotatoApplication.stream
            .onErrorReturnItem(new ApplicationEvent<>(null))
            .filter(event -> ApplicationEvent.Key.NAVIGATION_RESET_MAIN.equals(event.getKey())) // only react to main nav resets
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(action -> {
                // endListening comes first so the old community's channel subscription does not
                // run alongside the new one.
                endListening();
                startListening();
            });
    }

    public void startListening() {
        // Every channel event counts as present, whatever its event type; errors are swallowed and
        // end the subscription.
        addDisposable(ablyClient.listenToChannel(getPresenceTopic(), AblyPresenceModel.class)
            .observeOn(AndroidSchedulers.mainThread())
            .map(event -> event.second.getUserId())
            .subscribe(this::presenceChanged, throwable -> { })
        );
    }

    public void endListening() {
        clearDispoables();
    }

    public boolean isPresent(String userId) {
        // always consider the current user present
        if (usersService.getCurrentUserBlocking().getId().equals(userId)) {
            return true;
        }

        // check the cache, always use it even if stale
        // if this is stale, request an update now and let it update the pool
        if (!cache.containsKey(userId) || cache.get(userId).expiresAt < System.currentTimeMillis()) {
            updateCachedValue(userId);
        }

        // A user with no entry yet gets false while the lookup runs; the later result arrives
        // through stream.
        return cache.containsKey(userId) && cache.get(userId).presence;
    }

    public void presenceChanged(String userId) {
        presenceChanged(userId, true);
    }

    private void presenceChanged(String userId, boolean isPresent) {
        cache.put(userId, new CachedValue(isPresent, System.currentTimeMillis() + CACHE_THRESHOLD));
        stream.onNext(userId);
    }

    private void updateCachedValue(String userId) {
        // ignore if this has an inflight request in progress
        if (inflight.contains(userId)) {
            return;
        }

        inflight.add(userId);
        addDisposable(usersService.getPresence(userId)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> inflight.remove(userId))
            .subscribe(presence -> presenceChanged(userId, presence.isPresent()), throwable -> { })
        );
    }

    protected String getPresenceTopic() {
        return String.format(PRESENCE_TOPIC, communitiesService.getCurrentCommunityBlocking().getId());
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void clearDispoables() {
        disposables.clear();
    }

    /**
     * Channel messages are parsed into this type; only userId is read.
     */
    static class AblyPresenceModel {
        private String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    protected static class CachedValue {
        private boolean presence;
        private long expiresAt;

        CachedValue(boolean presence, long expiresAt) {
            this.presence = presence;
            this.expiresAt = expiresAt;
        }
    }
}
