/*
 * Runs the app against the test backend and checks a member's own profile and another member's,
 * the activity inbox and the blocked users list. Each test signs in through the inherited helpers
 * and clicks through the screens. It waits with AppRunner.until for the backend's data to show,
 * comparing displayed text with the seeded posts, comments, likes, follows and blocks. The blocks
 * test also sets backend state first through call and checks the backend's list after unblocking.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.activities.BlocksActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.views.ZeroStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The profile (posts, activity, follower counts) and another member's, the activity inbox and the blocked users. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndInboxTest extends AgainstBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void profileShowsPostsActivityAndFollowCounts() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ada");
        main.findViewById(R.id.view_tab_bar_user).performClick();

        View header = main.findViewById(R.id.fragment_user_header);
        // ben and cora follow ada; ada follows cora
        assertEquals("2 followers", ((TextView) header.findViewById(R.id.view_user_header_followers)).getText().toString());
        assertEquals("1 following", ((TextView) header.findViewById(R.id.view_user_header_following)).getText().toString());
        View posts = main.findViewById(R.id.fragment_user_posts_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(posts, "Welcome to Riverside Makers!") != null, 20000));
        // the main screen's first tip, over the profile, is tapped away first
        tapAwayFirstTip(main, 30000);
        // her latest activity, on the profile's second tab: her comment on ben's post, under the post it answers
        SmartTabLayout tabs = main.findViewById(R.id.fragment_user_smart_tab);
        ViewPager pages = main.findViewById(R.id.fragment_user_view_pager);
        AppRunner.tap(main, AppRunner.withText(tabs, "Activity"));
        // The Activity tab is the pager's second page, index 1.
        assertTrue(AppRunner.until(() -> pages.getCurrentItem() == 1, 5000));
        View activity = main.findViewById(R.id.fragment_user_activity_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(activity, "commented") != null, 20000));
        String rows = AppRunner.texts(activity).toString();
        // The activity row carries both her comment and the post it answers.
        assertTrue(rows, rows.contains("Beautiful grain!") && rows.contains("Finished a walnut table this weekend."));

        // the author of the post she answered: his profile's posts, and his latest post heading his activity
        AppRunner.withText(activity, "Ben Member").performClick();
        Activity ben = app.settle(main, UserActivity.class, 1000, 20000);
        View benPosts = ben.findViewById(R.id.fragment_user_posts_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(benPosts, "Anyone up for a photo walk") != null, 20000));
        // his posts scrolled to their end: the last one shows its actions whole
        RecyclerView benPostList = ((ZeroStateLayout) benPosts).getRecyclerView();
        for (int i = 0; i < 3; i++) {
            // Three swipes take his posts to their end.
            AppRunner.swipeUp(ben, benPostList);
        }
        View actions = benPostList.getChildAt(benPostList.getChildCount() - 1).findViewById(R.id.view_text_post_card_action_view);
        Rect shown = new Rect();
        assertTrue(actions.getGlobalVisibleRect(shown));
        // The last card's action row is shown whole when its visible height equals its full
        // height, so nothing clips it at the bottom.
        assertEquals(actions.getHeight(), shown.height());
        View benActivity = ben.findViewById(R.id.fragment_user_activity_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(benActivity, "Anyone up for a photo walk") != null, 20000));
    }

    @Test
    public void inboxShowsCommentAndLikeRows() throws Exception {
        Activity main = signIn(new AppRunner(), "ben");
        main.findViewById(R.id.view_tab_bar_activity).performClick();

        View inbox = main.findViewById(R.id.fragment_activity_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(inbox, "commented on your post") != null, 20000));
        String rows = AppRunner.texts(inbox).toString();
        // Both quoted titles are cut to their first 25 characters before "...". For example,
        // "Finished a walnut table t" and "Anyone up for a photo wal" are 25 characters each.
        assertTrue(rows, rows.contains("Ada Owner commented on your post \"Finished a walnut table t...\""));
        assertTrue(rows, rows.contains("Beautiful grain!"));
        assertTrue(rows, rows.contains("Cora Verified liked your post \"Anyone up for a photo wal...\""));
        // A row with zero height could not be tapped.
        assertTrue("a row can be tapped", inbox.findViewById(R.id.delegate_activity_comment_view_group).getHeight() > 0);
        // the inbox's tab shows its label and opens its page
        AppRunner.tap(main, ((SmartTabLayout) main.findViewById(R.id.fragment_activity_tab_tab_layout)).getTabAt(0)
                .findViewById(R.id.view_pagination_item_text));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.fragment_activity_tab_view_pager)).getCurrentItem());
    }

    @Test
    public void blockedUsersListsTheBlockedMemberWhoCanBeUnblocked() throws Exception {
        // ben blocked dan on another device of his
        call("ben", "POST", "api/v1/blocks?user_id=dan", null, null);
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // The settings item is clicked directly, without opening the slide menu first.
        main.findViewById(R.id.fragment_slide_menu_settings).performClick();
        Activity settings = app.settle(main, SettingsActivity.class, 1000, 20000);
        settings.findViewById(R.id.fragment_settings_container_blocks).performClick();
        Activity blocks = app.settle(settings, BlocksActivity.class, 1000, 20000);

        View list = blocks.findViewById(R.id.activity_blocks_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(list, "Dan Moderator") != null, 20000));
        // Only the blocked member is listed, not the signed-in one.
        assertNull(AppRunner.withText(list, "Ben Member"));
        // Tapping the blocked row opens the unblock dialog, whose positive button unblocks.
        list.findViewById(R.id.adapter_blocks_block_view_user_view).performClick();
        Dialog unblock = ShadowDialog.getLatestDialog();
        unblock.findViewById(R.id.view_honey_dialog_button_positive).performClick();
        assertTrue(AppRunner.until(() -> AppRunner.withText(list, "Dan Moderator") == null, 20000));
        // After unblocking, the backend's blocks list is empty.
        assertEquals("[]", call("ben", "GET", "api/v1/blocks", null, null));
    }
}
