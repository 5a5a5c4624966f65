/*
 * Exercises the post screens under Robolectric against the test backend: following a hashtag link,
 * writing comments in the comment bar, a blank comment the backend refuses, a group post the
 * member cannot reply to, and a locked post's paywall. Most tests sign ben in, move between
 * screens with AppRunner.settle, and check the screen with AppRunner.until or the backend with
 * api. One test calls the upload queue's update function directly on plain models, to check that
 * it returns a new model instead of changing the one it was given. assertWritable and
 * openPhotoWalk serve the comment tests.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelbetra.base.activities.GroupPermissionsActivity;
import com.pelbetra.base.activities.HashtagActivity;
import com.pelbetra.base.activities.PaywallActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.network.UploadManagerUpdateClosure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** A hashtag's page, a comment and a refused one, a post of a group where the member can't post, a locked post's paywall. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostScreensTest extends AgainstBackend {

    @Test
    public void hashtagPageListsTheTagsPosts() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        main.findViewById(R.id.view_tab_bar_user).performClick();
        // The body holding the hashtag is found by its text among the user's own posts.
        TextView body = AppRunner.withText(main.findViewById(R.id.fragment_user_posts_zero_state_layout), "#photography");
        Spanned text = (Spanned) body.getText();
        int at = text.toString().indexOf("#photography");
        // The hashtag is a ClickableSpan over its text; calling onClick on the span at its first
        // character acts as a tap on the tag without any touch coordinates.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(body);
        Activity tag = app.settle(main, HashtagActivity.class, 1000, 20000);

        View posts = tag.findViewById(R.id.activity_hashtag_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(posts, "Golden hour by the river.") != null, 20000));
        // Both posts carry the tag, so both must be listed on its page.
        assertNotNull(AppRunner.withText(posts, "Anyone up for a photo walk"));
    }

    @Test
    public void refusedCommentIsNotSentAgain() throws Exception {
        // A copy-on-write list, because OkHttp logs from network threads while the test thread
        // reads and counts the lines.
        List<String> requests = new CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // Keeps only request (-->) and response (<--) lines for the posts API; \b lets
                // "/api/v1/posts?parent_id=1" match but not "/api/v1/postsx".
                if ("OkHttp".equals(tag) && message.matches("(-->|<--) .*/api/v1/posts\\b.*")) {
                    requests.add(message);
                }
            }
        };
        // The post is opened before the tree is planted, so only the comment's own traffic is
        // recorded.
        Activity post = openPhotoWalk(new AppRunner());

        Timber.plant(log);
        try {
            // blank, which the comment bar lets through and the backend refuses
            ((TextView) post.findViewById(R.id.view_comment_bar_txt_input)).setText("   ");
            post.findViewById(R.id.view_comment_bar_btn_post).performClick();
            // the upload queue works off the main thread: let it finish before the screen reads its state
            long deadline = System.currentTimeMillis() + 20000;
            // Polls every 50 ms for the 400 response line or until 20 s pass, whichever comes
            // first; the loop itself asserts nothing.
            while (requests.stream().noneMatch(line -> line.startsWith("<-- 400")) && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
            }
            // Two more seconds give any resend time to show in the log before the POST lines are
            // counted.
            Thread.sleep(2000);
            assertTrue(AppRunner.until(() -> ShadowDialog.getLatestDialog() != null, 20000));
        } finally {
            // Uprooted in finally, so the tree does not go on recording into later tests even when
            // a wait fails.
            Timber.uproot(log);
        }
        // Exactly one POST line means the refused comment was not sent again; the message lists
        // every recorded line.
        assertEquals(requests.toString(), 1, requests.stream().filter(line -> line.startsWith("--> POST")).count());
        String failure = AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(failure, failure.contains("Upload failed"));
    }

    /**
     * Native graphics and a density qualifier give real layout, so the visible rects and taps
     * below see actual positions.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void commentWrittenInTheBarIsPostedAndAnEmptyOneIsNot() throws Exception {
        Activity post = openPhotoWalk(new AppRunner());
        View bar = post.findViewById(R.id.fragment_post_view_comment_bar);
        // the bar lies on screen, under the list
        assertTrue(bar.getGlobalVisibleRect(new Rect()));
        TextView input = post.findViewById(R.id.view_comment_bar_txt_input);
        View send = post.findViewById(R.id.view_comment_bar_btn_post);
        assertTrue(AppRunner.until(input::isEnabled, 20000));
        // Send stays off while the field is empty, even once the field itself is enabled.
        assertFalse(send.isEnabled());
        assertWritable(bar, input, send);

        // "+" slides the media buttons out between it and the field, each one reached by a touch
        View toggle = post.findViewById(R.id.view_comment_bar_btn_toggle);
        AppRunner.tap(post, toggle);
        AppRunner.until(() -> false, 2000);
        for (int id : new int[]{R.id.view_comment_bar_btn_gif, R.id.view_comment_bar_btn_gallery,
                R.id.view_comment_bar_btn_video, R.id.view_comment_bar_btn_photo}) {
            View media = post.findViewById(id);
            AtomicBoolean touched = new AtomicBoolean();
            // The listener records the first touch and consumes it, as "|| true" makes it return
            // true either way, so the tap does not open a picker.
            media.setOnTouchListener((v, event) -> touched.compareAndSet(false, true) || true);
            AppRunner.tap(post, media);
            // The failure message names the button by its resource entry name.
            assertTrue(post.getResources().getResourceEntryName(id), touched.get());
        }
        // With the media buttons out, the field must still be wide enough and Send wholly on
        // screen.
        assertWritable(bar, input, send);
        // A second tap on the toggle slides the media buttons back in.
        AppRunner.tap(post, toggle);
        AppRunner.until(() -> false, 2000);

        // a mention offers the members it may name, above the input
        AppRunner.tap(post, input);
        input.setText("Count me in, @co");
        View suggestions = post.findViewById(R.id.view_comment_bar_reply_to_suggestion);
        assertTrue(AppRunner.until(() -> AppRunner.withText(suggestions, "Cora") != null, 20000));
        // Choosing the suggestion replaces "@co" with the full handle and a trailing space, as the
        // next check requires.
        suggestions.findViewById(R.id.user_view).performClick();
        assertEquals("Count me in, @cora ", input.getText().toString());
        assertTrue(send.isEnabled());
        AppRunner.tap(post, send);
        View comments = post.findViewById(R.id.fragment_post_view_recycler);
        assertTrue(AppRunner.until(() -> AppRunner.withText(comments, "Count me in, @cora") != null, 20000));
        String postId = post.getIntent().getStringExtra(PostViewActivity.EXTRA_POST_ID);
        // The comment is checked on the backend by listing the posts whose parent is this post, by
        // the id the screen was opened with.
        String stored = api("ben", "posts?parent_id=" + postId).toString();
        assertTrue(stored, stored.contains("Count me in, @cora"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void restrictedGroupsPostLeadsToWhyYouCantPostThere() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        tapAwayFirstTip(main, 10000);
        main.findViewById(R.id.view_tab_bar_discover).performClick();
        // each section's tab shows its label and turns the pager to its section; the last one tapped is NEW
        ViewGroup sections = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fragment_discover_host_tab_strip)).getChildAt(0);
        ViewPager pager = main.findViewById(R.id.fragment_discover_host_view_pager);
        // The order 4, 2, 1, 0, 3 reaches every section out of order, so a label that only matched
        // the page already shown would still be caught.
        for (int section : new int[]{4, 2, 1, 0, 3}) {
            TextView label = sections.getChildAt(section).findViewById(R.id.custom_tab_text);
            // Each tab's label must equal the adapter's title for the same index.
            assertEquals(pager.getAdapter().getPageTitle(section).toString(), label.getText().toString());
            AppRunner.tap(main, label);
            assertTrue(AppRunner.drawnUntil(main, () -> pager.getCurrentItem() == section, 5000));
        }
        View discover = main.findViewById(R.id.fragment_discover_host_view_pager);
        assertTrue(AppRunner.until(() -> AppRunner.withText(discover, "House rules") != null, 20000));
        AppRunner.withText(discover, "House rules").performClick();
        Activity post = app.settle(main, PostViewActivity.class, 1000, 20000);

        View restriction = post.findViewById(R.id.fragment_post_view_group_restriction);
        assertTrue(AppRunner.until(() -> restriction.getVisibility() == View.VISIBLE, 20000));
        // Once the notice shows, the comment bar must not be shown in its place.
        assertFalse(post.findViewById(R.id.fragment_post_view_comment_bar).isShown());
        restriction.performClick();
        Activity why = app.settle(post, GroupPermissionsActivity.class, 1000, 20000);
        assertEquals(GroupPermissionsActivity.class, why.getClass());
        String texts = AppRunner.texts(why.getWindow().getDecorView()).toString();
        // The explanation screen must name the group where the member cannot post.
        assertTrue(texts, texts.contains("Announcements"));
    }

    @Test
    public void aPublishedCommentLeavesTheQueuesHandedOutModelAsItWas() {
        // the screen's progress view reads the model that the upload queue handed it while the queue goes on
        UploadManager.Model shown = new UploadManager.Model();
        UploadManager.PostContainer comment = new UploadManager.PostContainer("c-1", Collections.emptyList(), null, "ben", "p-1", null, null, "Count me in");
        // The container is filed under its own id, c-1, which the publish event refers to.
        shown.getContainers().put(comment.getId(), comment);
        Post published = new Post();
        published.id = "p-2";
        // update takes the handed-out model and the event that c-1 was published as p-2;
        // modelUnsafe takes the next model out of its result.
        UploadManager.Model next = UploadManagerUpdateClosure.INSTANCE.update(shown, new UploadManager.Event.UploadContainerPublished("c-1", published)).modelUnsafe();
        assertTrue(next.getContainers().isEmpty());
        // The test requires the new model to drop c-1 while the handed-out model still holds it,
        // so update must build a new map rather than remove from the given one.
        assertEquals(Collections.singleton("c-1"), shown.getContainers().keySet());
    }

    /** The comment bar's field takes more than a quarter of the bar, and Send lies whole within it. */
    private static void assertWritable(View bar, TextView input, View send) {
        Rect field = new Rect();
        Rect shown = new Rect();
        assertTrue(input.getGlobalVisibleRect(field));
        // Example: on a bar 1080 px wide the field must be wider than 270 px; integer division
        // rounds the quarter down.
        assertTrue(field.toString(), field.width() > bar.getWidth() / 4);
        assertTrue(send.getGlobalVisibleRect(shown));
        // A Send button cut off at the bar's edge has a visible rect narrower than its width, so
        // equal widths mean it lies whole on screen.
        assertEquals(shown.toString(), send.getWidth(), shown.width());
    }

    /** Signs ben in and opens his photo walk post from his profile. */
    private static Activity openPhotoWalk(AppRunner app) throws Exception {
        Activity main = signIn(app, "ben");
        main.findViewById(R.id.view_tab_bar_user).performClick();
        // withText finds the post by a part of its body.
        AppRunner.withText(main.findViewById(R.id.fragment_user_posts_zero_state_layout), "photo walk").performClick();
        return app.settle(main, PostViewActivity.class, 1000, 20000);
    }

    /** A locked post opens the paywall for its HRN: the membership with its media and buttons, which open the product's page. */
    @Test
    public void lockedPostsPaywallOffersTheMembership() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // the newest post, cora's, is for members
        assertTrue("its lock shows", main.findViewById(R.id.fragment_feed_zero_state_layout).findViewById(R.id.view_post_action_lock).getHeight() > 0);
        // findViewById from the feed's layout takes the first comment icon, that of the newest
        // post.
        main.findViewById(R.id.fragment_feed_zero_state_layout).findViewById(R.id.view_post_action_comment_icon).performClick();
        Activity paywall = app.settle(main, PaywallActivity.class, 1000, 20000);

        View card = paywall.findViewById(R.id.activity_paywall_container);
        assertTrue(AppRunner.until(card::isShown, 20000));
        // texts is compared as an ordered list, so the card's wording and its order must both
        // match.
        assertEquals(Arrays.asList("This content requires the Makers membership.", "This content is for paying members.",
                "Trial membership", "Explore membership options"), AppRunner.texts(card));
        assertTrue(paywall.findViewById(R.id.activity_paywall_container_media_container_image).getHeight() > 0);
        assertEquals(Collections.singletonList("Close window"), AppRunner.texts(paywall.findViewById(R.id.activity_paywall_container_footer_container)));

        ((View) AppRunner.withText(card, "Trial membership").getParent()).performClick();
        // peekNextStartedActivity only looks at the intent the paywall started;
        // getNextStartedActivity below also takes it off Robolectric's record.
        assertTrue(AppRunner.until(() -> shadowOf(paywall).peekNextStartedActivity() != null, 20000));
        String product = shadowOf(paywall).getNextStartedActivity().getDataString();
        // The product page is served by the backend, and its link carries a short-lived token as a
        // query parameter.
        assertTrue(product, product.startsWith(backend.getBaseUrl() + "memberships/makers?short_lived_token="));
    }
}
