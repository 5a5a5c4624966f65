package com.pelbetra.base.services;

import android.view.View;

import androidx.annotation.NonNull;

import com.lantenia.analytics.Analytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.RoxService;
import com.pelbetra.base.utils.TextUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Logs the app's analytics: named events with properties go to Mixpanel, engagements, view
 * impressions and notification opens to the in-house analytics library. Community and user
 * identity are registered with both and with the feature-flag service.
 *
 * Every log call starts its work at once (callers may drop the result) and returns a Completable
 * that completes when the event was handed on; logging errors never reach the caller.
 */
public class AnalyticsService {
    private static final String TAG = AnalyticsService.class.getSimpleName();

    private static final String PROPERTY_COMMUNITY_ID = "community_id";
    private static final String PROPERTY_COMMUNITY_NAME = "community_name";
    private static final String PROPERTY_COMMUNITY_SLUG = "community_slug";
    private static final String PROPERTY_USER_ID = "user_id";
    private static final String PROPERTY_USER_ROLE = "user_role";
    private static final String PROPERTY_POST_ID = "post_id";
    private static final String PROPERTY_POST_PARENT_ID = "post_parent_id";
    private static final String PROPERTY_POST_TYPE = "post_type";
    private static final String PROPERTY_ANCESTRY_DEPTH = "ancestry_depth";
    private static final String PROPERTY_SPONSORED = "sponsored";
    private static final String PROPERTY_FEATURED = "featured";
    private static final String PROPERTY_GROUP_IDS = "group_ids";
    private static final String PEOPLE_NAME = "$name";
    private static final String PEOPLE_USERNAME = "username";

    private final Analytics analytics;
    private final MixpanelAPI mixpanelAPI;
    private final RoxService roxService;

    public AnalyticsService(Analytics analytics, MixpanelAPI mixpanelAPI, RoxService roxService) {
        this.analytics = analytics;
        this.mixpanelAPI = mixpanelAPI;
        this.roxService = roxService;
    }

    //region: Identity

    /**
     * Registers the community as a property of every following event.
     */
    public void initializeCommunity(Community community) {
        if (community == null) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(PROPERTY_COMMUNITY_ID, community.getId());
        properties.put(PROPERTY_COMMUNITY_NAME, community.getName());
        properties.put(PROPERTY_COMMUNITY_SLUG, community.getSlug());
        mixpanelAPI.registerSuperPropertiesMap(properties);

        try {
            roxService.setCommunityId(community.getId());
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "Feature flags did not take the community");
        }
    }

    /**
     * Identifies the signed-in user in every following event.
     */
    public void initializeUser(Community community, User user) {
        if (user == null) {
            return;
        }

        mixpanelAPI.identify(user.getId());
        final Map<String, Object> properties = new HashMap<>();
        properties.put(PROPERTY_USER_ID, user.getId());
        properties.put(PROPERTY_USER_ROLE, user.getRole());
        if (community != null) {
            properties.put(PROPERTY_COMMUNITY_ID, community.getId());
        }
        mixpanelAPI.registerSuperPropertiesMap(properties);
        mixpanelAPI.getPeople().set(PEOPLE_NAME, user.getName());
        mixpanelAPI.getPeople().set(PEOPLE_USERNAME, user.getUsername());

        try {
            roxService.setUserId(user.getId());
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "Feature flags did not take the user");
        }
    }

    /**
     * Starts the in-house analytics for the community with the key from its integrations.
     */
    public void initializeLanteniaCommunity(PotatoApplication application, Community community, String key) {
        if (application == null || TextUtils.isEmpty(key)) {
            return;
        }

        analytics.initialize(application, key);
        if (community != null) {
            analytics.setGroup(PROPERTY_COMMUNITY_ID, community.getId());
        }
    }

    public void initializeLanteniaUser(User user) {
        if (user == null) {
            return;
        }

        analytics.setUserId(user.getId());
        final Map<String, Object> properties = new HashMap<>();
        properties.put(PROPERTY_COMMUNITY_ID, user.getCommunityId());
        properties.put(PROPERTY_USER_ROLE, user.getRole());
        analytics.setUserProperties(properties);
    }

    //endregion

    //region: Events

    public Completable logEvent(String eventName) {
        return logEvent(eventName, new HashMap<>());
    }

    /**
     * Logs a named event with its properties.
     */
    public Completable logEvent(String eventName, Map<String, ?> properties) {
        final Map<String, Object> props = properties == null ? new HashMap<>() : new HashMap<>(properties);
        return start(() -> {
            if (!TextUtils.isEmpty(eventName)) {
                mixpanelAPI.trackMap(eventName, props);
            }
        });
    }

    /**
     * Logs a named event about a post, with the post's properties, to both analytics.
     */
    public Completable logEventForPost(String eventName, Post post) {
        if (post == null) {
            return logEvent(eventName);
        }

        final Map<String, Object> properties = postProperties(post);
        return logEvent(eventName, properties)
            .mergeWith(logLanteniaEvent(post.getId(), eventName, properties));
    }

    /**
     * Logs an engagement with an item (e.g. a like of a post) to the in-house analytics.
     *
     * @param eventId id of the item engaged with
     * @param eventType kind of engagement
     * @param properties extra properties
     */
    public Completable logLanteniaEvent(String eventId, String eventType, Map<String, ?> properties) {
        final Map<String, Object> props = properties == null ? null : new HashMap<>(properties);
        return start(() -> {
            if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(eventType)) {
                analytics.trackEvent(eventId, eventType, props);
            }
        });
    }

    /**
     * Logs that a post is shown in the given view. Runs on the caller's thread, since the view's
     * visibility is read: call it from the main thread.
     */
    public Completable logLanteniaPostImpression(View view, Post post, Map<String, ?> properties) {
        if (view == null || post == null || TextUtils.isEmpty(post.getId())) {
            return Completable.complete();
        }

        final Map<String, Object> meta = postProperties(post);
        if (properties != null) {
            meta.putAll(properties);
        }
        try {
            analytics.trackViewImpression(view, post.getId(), meta);
        } catch (RuntimeException e) {
            Timber.tag(TAG).w(e, "Impression of %s not logged", post.getId());
        }
        return Completable.complete();
    }

    /**
     * Logs that the person opened a push notification.
     */
    public Completable logLanteniaNotificationOpened(String notificationId, Map<String, String> meta) {
        final Map<String, Object> props = new HashMap<>();
        if (meta != null) {
            props.putAll(meta);
        }
        return start(() -> {
            if (!TextUtils.isEmpty(notificationId)) {
                analytics.openNotification(notificationId, props);
            }
        });
    }

    /**
     * Sends the queued events now (the last screen of the app was closed).
     */
    public void flush() {
        mixpanelAPI.flush();
    }

    //endregion

    //region: Helpers

    @NonNull
    private Map<String, Object> postProperties(Post post) {
        final Map<String, Object> properties = new HashMap<>();
        properties.put(PROPERTY_POST_ID, post.getId());
        if (post.getParentId() != null) {
            properties.put(PROPERTY_POST_PARENT_ID, post.getParentId());
        }
        if (post.getPostType() != null) {
            properties.put(PROPERTY_POST_TYPE, post.getPostType());
        }
        properties.put(PROPERTY_ANCESTRY_DEPTH, post.getAncestryDepth());
        properties.put(PROPERTY_SPONSORED, post.isSponsored());
        properties.put(PROPERTY_FEATURED, post.isFeatured());
        if (post.getGroupIds() != null && !post.getGroupIds().isEmpty()) {
            properties.put(PROPERTY_GROUP_IDS, post.getGroupIds());
        }
        return properties;
    }

    /**
     * Runs the logging work at once on a background thread; the returned Completable replays its
     * completion to any subscriber. Errors are logged and swallowed.
     */
    private Completable start(Action work) {
        final Completable completable = Completable.fromAction(work)
            .subscribeOn(Schedulers.io())
            .doOnError(e -> Timber.tag(TAG).w(e, "Analytics event not logged"))
            .onErrorComplete()
            .cache();
        completable.subscribe();
        return completable;
    }

    //endregion
}
