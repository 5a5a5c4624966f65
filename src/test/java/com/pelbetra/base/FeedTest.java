package com.pelbetra.base;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed job: after sign-in, the main screen's feed shows the posts that the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest extends AgainstBackend {

    @Test
    public void signedInFeedShowsTheCommunitysPosts() throws Exception {
        Activity main = signIn(new AppRunner(), "ben");

        String feed = AppRunner.texts(main.findViewById(R.id.fragment_feed_zero_state_layout)).toString();
        // the newest of the seed's posts is cora's, first in the feed
        assertTrue(feed, feed.contains("@cora"));
    }
}
