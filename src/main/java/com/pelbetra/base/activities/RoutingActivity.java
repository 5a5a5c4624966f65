/*
 * Invisible entry point for notification taps and for the app's own links. A notification intent
 * carries the push data as one JSON object in "intent_data"; its values are copied into the
 * intent's extras and DeepLinkUtils then switches account when the metadata asks for it, logs the
 * notification as opened and starts main with the target screen on top. A link (ACTION_VIEW on one
 * of the hosts in R.array.hosts) opens the sign-up flow that sent the email confirmation (joining,
 * invitation or network creation) or the invitation flow for the paths "preusers/confirmation" and
 * "invite", and otherwise main or onboarding. Without a stored root
 * community it hands over to the splash screen, which loads it first. The activity finishes at
 * once in every case.
 */
package com.pelbetra.base.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.pelbetra.base.client.Preferences;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.utils.DeepLinkUtils;
import com.pelbetra.base.utils.GsonFactory;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RoutingActivity extends LanteniaActivity {
    private static final String TAG = "RoutingActivity";

    public static final String EXTRA_INTENT_DATA = "intent_data";

    public static final String PATH_CONFIRMATION = "preusers/confirmation";
    public static final String PATH_INVITE = "invite";

    private static final Type TYPE = new TypeToken<Map<String, String>>() {}.getType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        route(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        route(intent);
        finish();
    }

    @Override
    public boolean shouldAssertLogin() {
        return false;
    }

    @Override
    public List<Modal> getModals() {
        return Collections.emptyList();
    }

    protected void route(Intent intent) {
        if (intent == null) return;

        // Nothing can be shown before the root community has been loaded once.
        if (TextUtils.isEmpty(getAppComponent().preferences().getRootCommunityId())) {
            startActivity(new Intent(this, SplashActivity.class));
            return;
        }

        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            routeLink(intent.getData());
        } else {
            routeNotification(intent);
        }
    }

    /**
     * Opens the screen for a push notification tap.
     */
    protected void routeNotification(Intent intent) {
        final String data = intent.getStringExtra(EXTRA_INTENT_DATA);
        if (!TextUtils.isEmpty(data)) {
            final Map<String, String> values = GsonFactory.defaultGson().fromJson(data, TYPE);
            if (values != null) {
                for (Map.Entry<String, String> entry : values.entrySet()) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }

        if (!isAuthorized()) {
            startActivity(IntentFactory.onboarding(this));
            return;
        }

        DeepLinkUtils.checkRouteIntent(this, intent);
    }

    /**
     * Opens the screen for one of the app's own links.
     */
    protected void routeLink(Uri uri) {
        final String url = uri.toString();
        final String path = trimSlashes(uri.getPath());
        final Community root = getAppComponent().communitiesService().getRootCommunity();

        if (PATH_CONFIRMATION.equals(path)) {
            // The confirmation link finishes the sign-up flow that sent it.
            if (root.isMulti()) {
                startActivity(isCreatingNetwork() ? IntentFactory.registerCommunityFlow(this, url)
                        : IntentFactory.inviteFlow(this, url));
            } else if (root.isOpen()) {
                startActivity(IntentFactory.openJoinFlow(this, "email", url));
            } else {
                startActivity(IntentFactory.closedJoinFlow(this, "email", url));
            }
        } else if (PATH_INVITE.equals(path) && root.isMulti() && !isAuthorized()) {
            startActivity(IntentFactory.inviteFlow(this, url));
        } else if (isAuthorized()) {
            startActivity(IntentFactory.main(this));
        } else {
            startActivity(IntentFactory.onboarding(this));
        }
    }

    /**
     * Whether the draft user of this phone is creating a network: the creation flow signs its draft up
     * with no network to join, the invite flow with the network of the invitation.
     */
    private boolean isCreatingNetwork() {
        final Preferences preferences = getAppComponent().preferences();
        return !TextUtils.isEmpty(preferences.getPreuserId()) && getAppComponent().preusersService()
                .getPreuser(null, preferences.getPreuserId(), preferences.getDeviceId())
                .map(preuser -> TextUtils.isEmpty(preuser.getTargetCommunityId()))
                .onErrorReturnItem(false)
                .blockingFirst();
    }

    private static String trimSlashes(String path) {
        if (path == null) return "";
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path.substring(start, end);
    }
}
