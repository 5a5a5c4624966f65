package com.pelbetra.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import com.iab.omid.library.giphy.walking.TreeWalker;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * An example of the measurement library in the tree (README): on the app's first screen, an ad session on the
 * onboarding pager; the geometry that the walker gets from the tree's traversers for the screen's views, and the
 * volume from the tree's observer and calculator. Run by JUnitCore (the pom's measurement execution); its name
 * keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeasurementExample extends AgainstBackend {

    @Test
    public void measure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = context.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0); // the device's media volume, as a person sets it
        // the SDK's activation, as at the app's start: app state and volume
        com.iab.omid.library.giphy.b.b.a().a(context);
        com.iab.omid.library.giphy.b.e.a().a(context);
        Activity screen = new AppRunner().launch(3000, 60000);

        View adView = screen.findViewById(R.id.activity_onboarding_view_pager);
        com.iab.omid.library.giphy.adsession.a session = new com.iab.omid.library.giphy.adsession.a(adView);
        session.start();
        shadowOf(Looper.getMainLooper()).idle();

        com.iab.omid.library.giphy.b.a registry = com.iab.omid.library.giphy.b.a.a();
        System.out.println("Ad session " + session.getAdSessionId() + " on " + screen.getClass().getSimpleName()
                + " #" + screen.getResources().getResourceEntryName(adView.getId()) + ": registered "
                + registry.b().contains(session) + ", active " + registry.c().contains(session));
        System.out.println("View geometry (x,y width x height), by the walker:");
        print(TreeWalker.getInstance().getLastWalk(), "  ");
        System.out.println("Volume: " + com.iab.omid.library.giphy.b.e.a().d() + " (stream "
                + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " of " + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                + "; published to the session: " + session.getAdSessionStatePublisher().getDeviceVolume() + ")");
    }

    private static void print(JSONObject info, String indent) {
        System.out.println(indent + info.optInt("x") + "," + info.optInt("y") + " " + info.optInt("width") + "x"
                + info.optInt("height") + (info.has("adSessionId") ? " ad session " + info.optString("adSessionId") : ""));
        JSONArray children = info.optJSONArray("childViews");
        for (int i = 0; children != null && i < children.length(); i++) {
            print(children.optJSONObject(i), indent + "  ");
        }
    }
}
