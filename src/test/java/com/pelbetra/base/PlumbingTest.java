package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lantenia.analytics.Analytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.RemoteMessage;
import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.CommentViewActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.DirectMessagingActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.MainActivity;
import com.pelbetra.base.activities.OnboardingActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.app.PotatoApplication;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.network.ApplicationEvent;
import com.pelbetra.base.services.FirebaseMessagingService;
import com.pelbetra.base.utils.UrlUtils;
import com.pelbetra.base.views.ZeroStateLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.observers.TestObserver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * The app's plumbing: its start when signed in, push notifications and links, realtime, analytics, the
 * session, uploads. The backend runs on the port the start runs it on (8080), which the analytics
 * library's gateway resource names, and stands in for the media store.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class PlumbingTest extends AgainstBackend {

    @BeforeClass
    public static void onTheStartsPort() throws Exception {
        backend.stop();
        backend = BackendServer.start(8080);
        System.setProperty("app.api.url", backend.getBaseUrl());
        System.setProperty("app.ably.port", String.valueOf(backend.getRealtimePort()));
        System.setProperty(Config.SETTING_AWS_S3_ENDPOINT, backend.getBaseUrl());
    }

    /** The analytics library keeps one client a process: the app of each test starts with a new one. */
    @After
    public void newAnalyticsClient() throws Exception {
        Field instance = Analytics.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void signedInStartAndNotificationsOpenTheirScreens() throws Exception {
        AppRunner app = new AppRunner();
        signIn(app, "ben");
        Activity main = app.launch(MainActivity.class, 2000, 60000);
        assertEquals(MainActivity.class, main.getClass());
        // a link of the app's own host opens in the app, not in its browser
        UrlUtils.openUrl(main, backend.getBaseUrl() + "posts/1");
        main = app.settle(main, null, 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());

        // the seed's first post, with its comments, and cora's post in a group, at the feed's end
        JsonArray posts = api("ben", "posts").getAsJsonArray();
        JsonObject welcome = posts.get(posts.size() - 1).getAsJsonObject();
        JsonObject goldenHour = posts.get(posts.size() - 2).getAsJsonObject();
        JsonObject directMessage = api("ben", "direct_messages").getAsJsonArray().get(0).getAsJsonObject();
        String post = "{\"v2_post_id\": \"" + id(welcome) + "\", \"v2_post_root_id\": \"" + id(welcome);
        String[][] notifications = {
                {post + "\"}", PostViewActivity.class.getName(), "Say hello below."},
                {"{\"v2_post_id\": \"" + id(welcome.getAsJsonArray("latest_comments").get(1)) + "\", \"v2_post_root_id\": \""
                        + id(welcome) + "\"}", CommentViewActivity.class.getName(), "Glad to be here"},
                {"{\"group_id\": \"" + id(goldenHour.getAsJsonArray("groups").get(0)) + "\"}", GroupViewActivity.class.getName(), "Photography"},
                {"{\"user_id\": \"" + goldenHour.get("user_id").getAsString() + "\"}", UserActivity.class.getName(), "Photographer."},
                {"{\"chat_user_id\": \"" + id(directMessage) + "\"}",
                        DirectMessagingActivity.class.getName(), "Thanks Ada!"}};
        // a push that ben's record changed tells the screens once the app has reloaded it
        TestObserver<ApplicationEvent> changes = PotatoApplication.stream.filter(event -> event.getKey() == ApplicationEvent.Key.CHANGED_USER).test();
        push("{\"collapse_key\": \"user_update\"}", "ben");
        assertTrue(AppRunner.until(() -> changes.valueCount() > 0, 20000));
        // several notifications shown at once: each opens its own screen
        for (String[] notification : notifications) {
            push(notification[0], notification[1]);
        }
        Activity screen = main;
        for (String[] notification : notifications) {
            screen = open(app, screen, notification[1]);
            View content = screen.getWindow().getDecorView();
            assertTrue(notification[2], AppRunner.until(() -> AppRunner.withText(content, notification[2]) != null, 20000));
        }

        // ada writes while ben's chat is open: the realtime replacement brings her message to his screen
        call("ada", "POST", "api/v1/chats/" + directMessage.get("chat_id").getAsString() + "/chat_messages",
                "application/x-www-form-urlencoded", "chat_message%5Bbody%5D=Boat+leaves+at+nine".getBytes(StandardCharsets.UTF_8));
        View chat = screen.getWindow().getDecorView();
        assertTrue(AppRunner.until(() -> AppRunner.withText(chat, "Boat leaves at nine") != null, 20000));
    }

    @Test
    public void engagementReachesTheGatewayAndAnUnrefreshableSessionSignsOut() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        like(app, main, 2);
        app.settle(main, null, 2000, 15000);
        String liked = id(api("ben", "posts").getAsJsonArray().get(1));
        // the app leaves the screen, and the analytics library sends its engagements to the gateway its resource names
        app.leaveAndReturn();
        assertTrue(AppRunner.until(() -> backend.received("analytics").stream()
                .anyMatch(event -> event.contains("\"engagements\"") && event.contains(liked) && event.contains("liked")), 20000));

        // the backend forgets every token it issued, the refresh token among them
        restartBackend("{}");
        like(app, main, 3);
        assertEquals(OnboardingActivity.class, app.settle(main, OnboardingActivity.class, 2000, 30000).getClass());
    }

    @Test
    public void installReferrerReachesBothAttributionLibraries() throws Exception {
        Activity onboarding = new AppRunner().launch(OnboardingActivity.class, 2000, 60000);
        // the store's broadcast after an install from a campaign link
        onboarding.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(onboarding.getPackageName())
                .putExtra("referrer", "utm_source=river-poster"));
        assertTrue(AppRunner.until(() -> "utm_source=river-poster".equals(onboarding.getSharedPreferences("appsflyer-data", 0)
                .getString("referrer", null)), 10000));
        assertTrue(AppRunner.until(() -> String.valueOf(onboarding.getSharedPreferences("adjust_preferences", 0)
                .getString("raw_referrers", null)).contains("utm_source=river-poster"), 10000));
    }

    @Test
    public void twoSharedImagesBecomeOnePost() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a gallery app shares two pictures, as its content provider's files, with the app's share target
        ArrayList<Uri> images = new ArrayList<>();
        for (String name : new String[]{"dock", "weir"}) {
            File file = new File(main.getFilesDir(), "external_files/" + name + ".png");
            file.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
            images.add(FileProvider.getUriForFile(main, main.getPackageName() + ".provider", file));
        }
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").setClass(main, CreateActivity.class)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, images).putExtra(Intent.EXTRA_TEXT, "The dock and the weir.");
        // as Android does when it starts a share of several streams
        share.setClipData(ClipData.newRawUri(null, images.get(0)));
        share.getClipData().addItem(new ClipData.Item(images.get(1)));
        main.startActivity(share);
        Activity create = app.settle(main, CreateActivity.class, 2000, 30000);
        View post = create.findViewById(R.id.activity_create_action);
        assertTrue(AppRunner.until(post::isEnabled, 20000));
        post.performClick();
        app.settle(create, null, 2000, 15000);

        JsonObject created = api("ben", "posts").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("The dock and the weir.", created.get("body").getAsString());
        assertEquals(2, created.getAsJsonArray("attachments").size());
    }

    /** Likes the post at {@code position} of the feed. */
    private static void like(AppRunner app, Activity main, int position) throws Exception {
        RecyclerView feed = ((ZeroStateLayout) main.findViewById(R.id.fragment_feed_zero_state_layout)).getRecyclerView();
        feed.scrollToPosition(position);
        app.settle(main, null, 500, 5000);
        feed.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_post_action_like_icon).performClick();
    }

    /**
     * Hands the app a push message, as the push service does, with a notification for the {@code expected}
     * class and the {@code data} (a JSON object).
     */
    private static void push(String data, String expected) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Riverside Makers");
        message.putString("gcm.n.body", "Something new for " + expected);
        for (java.util.Map.Entry<String, JsonElement> value : com.google.gson.JsonParser.parseString(data).getAsJsonObject().entrySet()) {
            message.putString(value.getKey(), value.getValue().getAsString());
        }
        Robolectric.setupService(FirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    /**
     * Opens the notification posted for the {@code expected} class and follows it to the activity it settles
     * on, of that class.
     */
    private static Activity open(AppRunner app, Activity current, String expected) throws Exception {
        NotificationManager notifications = (NotificationManager) current.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().stream()
                .filter(posted -> ("Something new for " + expected).equals(posted.extras.getString(Notification.EXTRA_TEXT)))
                .findFirst().get();
        // a copy, as Android hands the activity: the routing writes the data into its intent's extras
        current.startActivity(new Intent(shadowOf(notification.contentIntent).getSavedIntent()));
        Activity opened = app.settle(current, null, 2000, 30000);
        assertEquals(expected, opened.getClass().getName());
        return opened;
    }

    private static String id(JsonElement item) {
        return item.getAsJsonObject().get("id").getAsString();
    }
}
