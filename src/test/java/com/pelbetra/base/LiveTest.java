/*
 * Checks both sides of live video: ben broadcasting, and ben watching a live post of cora's, each
 * through to its chat. A loopback ServerSocket stands in for the ingest server, and its address is
 * handed to the backend when the class restarts it. The tests work the live screens, check text
 * contrast against black, and use sendChat to post a chat message and wait until both the API and
 * the screen show it. The watching test also turns on a reaction flag, counts the reaction views
 * that appear, and opens the stream a second time.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelbetra.backend.BackendServer;
import com.pelbetra.base.activities.LiveConsumerActivity;
import com.pelbetra.base.activities.LiveStreamerActivity;

import io.rollout.android.Rox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** Broadcasting and watching live video, to its chat, and a reaction to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LiveTest extends AgainstBackend {

    /** The video ingest server that the backend hands to broadcasters: it takes their connections. */
    private static ServerSocket ingest;

    @BeforeClass
    public static void startIngest() throws Exception {
        // Port 0 takes any free port, with a backlog of 10, bound only to loopback.
        ingest = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        // The RTMP address is set only around the restart that takes it in, and cleared
        // afterwards.
        System.setProperty(BackendServer.SETTING_RTMP_URL, "rtmp://127.0.0.1:" + ingest.getLocalPort() + "/live");
        restartBackend("{}");
        System.clearProperty(BackendServer.SETTING_RTMP_URL);
    }

    @AfterClass
    public static void stopIngest() throws Exception {
        ingest.close();
    }

    @Test
    public void broadcastGoesLiveAndItsChatReachesTheBackend() throws Exception {
        // Camera and microphone permissions are granted up front, so the streamer screen asks for
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // The tab bar's create button opens the post creation menu, which holds the live entry.
        main.findViewById(R.id.view_tab_bar_create).performClick();
        View goLive = main.findViewById(R.id.view_post_creation_menu_live);
        assertTrue(AppRunner.until(goLive::isShown, 5000));
        goLive.performClick();
        Activity live = app.settle(main, LiveStreamerActivity.class, 1000, 20000);

        View start = live.findViewById(R.id.btn_start);
        assertTrue(AppRunner.until(start::isShown, 10000));
        // The start button stays disabled until a title is typed.
        assertFalse("no title, no broadcast", start.isEnabled());
        ((TextView) live.findViewById(R.id.inpt_title)).setText("Lathe night");
        assertTrue(AppRunner.until(start::isEnabled, 10000));
        start.performClick();

        // a three-second countdown, then the stream goes out and its chat opens
        View chat = live.findViewById(R.id.chat_view);
        // The chat shows only after the countdown, so this allows up to 30 s.
        assertTrue(AppRunner.until(chat::isShown, 30000));
        assertFalse(start.isShown());
        assertEquals("Lathe night", ((TextView) live.findViewById(R.id.metadata_title)).getText().toString());
        // the title and the viewer count lie over the camera's picture, white with a black shadow
        for (int id : new int[]{R.id.metadata_title, R.id.metadata_viewers}) {
            TextView text = live.findViewById(id);
            // 4.5 is the WCAG contrast ratio for normal text; a black shadow is also required,
            // since the text lies over the picture.
            assertTrue(AppRunner.contrast(text.getCurrentTextColor(), Color.BLACK) >= 4.5 && text.getShadowColor() == Color.BLACK);
        }
        // The broadcast's post is taken to be the first in ben's posts list.
        String postId = api("ben", "posts").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("Lathe night", api("ben", "posts/" + postId).getAsJsonObject().get("title").getAsString());
        // the pill beside the preview tells the broadcaster's name, then the time live
        TextView pill = live.findViewById(R.id.view_live_pill).findViewById(R.id.txt_info);
        assertTrue(pill.getText().length() > 0);
        Rect shown = new Rect();
        assertTrue(pill.getGlobalVisibleRect(shown));
        // Visible text alone is not enough, so the pill must also take up a visible width on
        // screen.
        assertTrue(shown.toString(), shown.width() > 0);

        sendChat(live, "Welcome to the workshop", postId, "ben");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void livePostIsWatchedToItsChatAndTakesAReaction() throws Exception {
        // cora creates the live post through the API, with its chat on, and its id is kept for the
        // chat checks.
        String postId = JsonParser.parseString(call("cora", "POST", "api/v1/posts", "application/json",
                "{\"post\": {\"post_type\": \"live\", \"has_chat\": true, \"title\": \"Live by the river\"}}".getBytes(StandardCharsets.UTF_8)))
                .getAsJsonObject().get("id").getAsString();
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // reactions are behind a feature flag, turned on as the flags screen does
        Rox.getOverrides().setOverride("android.reactions", "true");

        // A zero height would mean the live post's menu cannot be tapped.
        assertTrue("the live post's menu can be tapped", main.findViewById(R.id.container_post_live_action).getHeight() > 0);
        ((ViewGroup) main.findViewById(R.id.delegate_post_live_container)).getChildAt(0).performClick();
        // The first child of the live post's container opens the watching screen.
        Activity watch = app.settle(main, LiveConsumerActivity.class, 1000, 30000);
        assertTrue(AppRunner.until(() -> watch.findViewById(R.id.chat_view).isShown(), 20000));
        assertEquals("Live by the river", ((TextView) watch.findViewById(R.id.metadata_title)).getText().toString());
        assertTrue("the LIVE pill shows", watch.findViewById(R.id.pill).getHeight() > 0);

        // The message is typed by ben, but the backend is read as cora, the post's owner.
        sendChat(watch, "Hello from the far bank", postId, "cora");
        // the title, the viewer count, the chat's rows (ben's joining among them) and its input read on the black player
        TextView row = AppRunner.withText(watch.findViewById(R.id.chat_view), "Hello from the far bank");
        TextView joined = AppRunner.withText(watch.findViewById(R.id.chat_view), "@ben joined");
        for (TextView text : new TextView[]{watch.findViewById(R.id.metadata_title), watch.findViewById(R.id.metadata_viewers),
                row, joined, watch.findViewById(R.id.view_live_chat_input)}) {
            // The colour's hex is the failure message, so a failing view shows its colour.
            assertTrue(Integer.toHexString(text.getCurrentTextColor()), AppRunner.contrast(text.getCurrentTextColor(), Color.BLACK) >= 4.5);
        }

        ViewGroup icons = watch.findViewById(R.id.view_live_chat_reactions_container);
        // Three reaction icons must be loaded before one is tapped.
        assertTrue(AppRunner.until(() -> icons.getChildCount() == 3, 20000));
        // The counter goes up for each view added to the reaction root, which is where a reaction
        // floats up.
        AtomicInteger floated = new AtomicInteger();
        ((ViewGroup) watch.findViewById(R.id.view_reaction_root)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                floated.incrementAndGet();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ((ViewGroup) icons.getChildAt(1)).getChildAt(0).performClick();
        // the reaction that the backend stored floats up
        assertTrue(AppRunner.until(() -> floated.get() > 0, 20000));

        // watched again in the same session: its chat history shows and a sent message is stored
        watch.onBackPressed();
        // The back press finishes the watching screen, and back then returns main for the second
        // viewing.
        assertTrue(AppRunner.until(watch::isFinishing, 10000));
        ((ViewGroup) app.back().findViewById(R.id.delegate_post_live_container)).getChildAt(0).performClick();
        // The new watching screen is settled from main, the screen it was opened from.
        Activity again = app.settle(main, LiveConsumerActivity.class, 1000, 30000);
        assertTrue(AppRunner.until(() -> AppRunner.withText(again.findViewById(R.id.chat_view), "Hello from the far bank") != null, 20000));
        sendChat(again, "Back for the second half", postId, "cora");
        // The reaction icons load again for the second viewing.
        assertTrue(AppRunner.until(() -> ((ViewGroup) again.findViewById(R.id.view_live_chat_reactions_container)).getChildCount() == 3, 20000));
    }

    /** Types a message into the live chat and sends it: it reaches the post's chat and shows in the list. */
    private static void sendChat(Activity live, String message, String postId, String username) throws Exception {
        ((TextView) live.findViewById(R.id.view_live_chat_input)).setText(message);
        // The send click comes before the chat id is read, so the message may already be stored
        // when polling starts.
        live.findViewById(R.id.view_live_chat_send).performClick();
        // The post's chat id is read as the given user, and that user's view of the chat is
        // polled.
        String chatId = api(username, "posts/" + postId + "/chat").getAsJsonObject().get("id").getAsString();
        assertTrue(AppRunner.until(() -> {
            // The condition cannot throw checked exceptions, so a failed API call is rethrown
            // unchecked.
            try {
                return api(username, "chats/" + chatId + "/chat_messages").toString().contains(message);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20000));
        // Being stored is not enough: the message must also show in the screen's chat list.
        assertTrue(AppRunner.until(() -> AppRunner.withText(live.findViewById(R.id.chat_view), message) != null, 20000));
    }
}
