/*
 * Turns notification or link extras into a screen to open. Extras are collected into a
 * name-to-value map, and the map picks one destination intent. checkRouteIntent logs the open, may
 * switch account, then starts that intent above the main screen. Metadata is a JSON object of
 * string pairs, parsed with Gson, and it drives both the analytics call and the account switch.
 */
package com.pelbetra.base.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.google.gson.reflect.TypeToken;
import com.pelbetra.base.activities.LanteniaActivity;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class DeepLinkUtils {
    public static final String COMMUNITY_ID = "community_id";
    public static final String USER_ID = "user_id";
    public static final String POST_ROOT_ID = "v2_post_root_id";
    public static final String POST_PARENT_ID = "v2_post_parent_id";
    public static final String POST_ID = "v2_post_id";
    public static final String CHAT_USER_ID = "chat_user_id";
    public static final String GROUP_ID = "group_id";
    private static final String METADATA = "metadata";
    private static final String NOTIFICATION_ID = "notification_id";

    /**
     * Gson target type for the metadata: a JSON object whose values are all strings.
     */
    private static final Type TYPE = new TypeToken<Map<String, String>>() {}.getType();

    private DeepLinkUtils() {
    }

    /**
     * Logs only when a notification id extra is present, and sends the parsed metadata along with
     * it.
     */
    public static void checkRouteAnalytics(LanteniaActivity activity, Intent intent) {
        if (!TextUtils.isEmpty(intent.getStringExtra(NOTIFICATION_ID))) {
            activity
                    .getAppComponent()
                    .analyticsService()
                    .logLanteniaNotificationOpened(intent.getStringExtra(NOTIFICATION_ID), parseMeta(intent));
        }
    }

    /**
     * Analytics and the account switch run before the route is built. The main screen is added
     * first, so it sits below the routed screen and its parents.
     */
    public static void checkRouteIntent(LanteniaActivity activity, Intent intent) {
        checkRouteAnalytics(activity, intent);
        checkUserSwitch(activity, intent);

        TaskStackBuilder
                .create(activity)
                .addNextIntent(IntentFactory.main(activity))
                .addNextIntentWithParentStack(buildRoute(activity, intent))
                .startActivities();
    }

    public static Intent buildRoute(Context context, Intent intent) {
        // These literals equal the key constants. Only non-empty values are copied, so a null
        // intent gives an empty map and therefore the main screen.
        String[] names = {"notification_id", "metadata", "v2_post_id", "v2_post_root_id", "v2_post_parent_id", "user_id", "group_id", "chat_user_id"};
        Map<String, String> nameValues = new HashMap<>();

        if(intent != null) {
            for (String name : names) {
                if (!TextUtils.isEmpty(intent.getStringExtra(name))) {
                    nameValues.put(name, intent.getStringExtra(name));
                }
            }
        }

        return buildRoute(context, nameValues);
    }
    /**
     * Destination priority is post id, then group, then chat user, then user, else main. A post id
     * equal to the root id opens posts, any other opens comments; e.g. post 42 with root 42 gives
     * posts, and post 57 with root 42 gives comments. Notification id and metadata are copied onto
     * whichever intent is chosen.
     */
    public static Intent buildRoute(Context context, Map<String, String> nameValues) {
        Intent routeIntent;

        if (!TextUtils.isEmpty(nameValues.get(POST_ID))) {
            String postId = nameValues.get(POST_ID);
            if (postId.equals(nameValues.get(POST_ROOT_ID))) {
                routeIntent = IntentFactory.posts(context, postId, false);
            } else {
                routeIntent = IntentFactory.comments(context, postId, false);
            }
        } else if (!TextUtils.isEmpty(nameValues.get(GROUP_ID))) {
            routeIntent = IntentFactory.group(context, nameValues.get(GROUP_ID), null);
        } else if (!TextUtils.isEmpty(nameValues.get(CHAT_USER_ID))) {
            routeIntent = IntentFactory.chat(context, nameValues.get(CHAT_USER_ID));
        } else if (!TextUtils.isEmpty(nameValues.get(USER_ID))) {
            routeIntent = IntentFactory.user(context, nameValues.get(USER_ID));
        } else {
            routeIntent = IntentFactory.main(context);
        }

        if (!TextUtils.isEmpty(nameValues.get(NOTIFICATION_ID))) {
            routeIntent.putExtra(NOTIFICATION_ID, nameValues.get(NOTIFICATION_ID));
        }
        if (!TextUtils.isEmpty(nameValues.get(METADATA))) {
            routeIntent.putExtra(METADATA, nameValues.get(METADATA));
        }

        return routeIntent;
    }

    /**
     * A user id in the metadata wins over a community id. The result is whatever the accounts
     * service returns, or false when the metadata has neither.
     */
    public static boolean checkUserSwitch(LanteniaActivity activity, Intent intent) {
        Map<String, String> meta = parseMeta(intent);

        if (!meta.isEmpty()) {
            if (!TextUtils.isEmpty(meta.get(USER_ID))) {
                return activity.getAppComponent().accountsService().setUserId(meta.get(USER_ID), intent, true);
            } else if (!TextUtils.isEmpty(meta.get(COMMUNITY_ID))) {
                return activity.getAppComponent().accountsService().setCommunityId(meta.get(COMMUNITY_ID), intent);
            }
        }

        return false;
    }

    public static Map<String, String> parseMeta(Intent intent) {
        return parseMeta(intent.getStringExtra(METADATA));
    }
    /**
     * Empty metadata gives a new empty map without calling Gson.
     */
    public static Map<String, String> parseMeta(String meta) {
        Map<String, String> nameValues = new HashMap<>();

        if (!TextUtils.isEmpty(meta)) {
            nameValues = GsonFactory.defaultGson().fromJson(meta, TYPE);
            return nameValues;
        }

        return nameValues;
    }
}
