package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.pelbetra.base.activities.PostSheetActivity;
import com.pelbetra.base.utils.IntentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The feed job: after sign-in, the main screen's feed shows the posts that the backend holds; a post
 * in the post sheet of the live screens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AgainstBackend {

    @Test
    public void signedInFeedShowsTheCommunitysPosts() throws Exception {
        Activity main = signIn(new AppRunner(), "ben");

        String feed = AppRunner.texts(main.findViewById(R.id.fragment_feed_zero_state_layout)).toString();
        // the newest of the seed's posts is cora's, first in the feed
        assertTrue(feed, feed.contains("@cora"));
    }

    @Test
    public void postSheetSurvivesBeingStoppedAndStarted() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        String postId = null;
        for (JsonElement post : api("ben", "posts").getAsJsonArray()) {
            if (post.getAsJsonObject().get("body").getAsString().startsWith("Golden hour")) {
                postId = post.getAsJsonObject().get("id").getAsString();
            }
        }
        // the live screens open a post in the sheet with this intent
        main.startActivity(IntentFactory.postSheet(main, postId));
        Activity sheet = app.settle(main, PostSheetActivity.class, 2000, 30000);

        app.leaveAndReturn();
        app.settle(sheet, null, 1000, 10000);
        String texts = AppRunner.texts(sheet.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("Golden hour by the river."));

        AppRunner.tap(sheet, sheet.findViewById(R.id.view_post_sheet_footer_share));
        Intent chooser = shadowOf(sheet).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(backend.getBaseUrl() + "posts/" + postId, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
