/*
 * Runs the app against a test backend and checks the main screen's tabs and drawers, the create
 * menu, posting text and photos, acting on posts from their menus, and commenting. Each test sets
 * up backend state through the inherited call, read and postWithBody helpers, then drives the
 * screens through an AppRunner, moving between activities with settle and back. It then checks the
 * result both on screen and in what the backend returns. AppRunner.until polls a condition for up
 * to the given milliseconds. Given a condition that never holds, it serves as a fixed pause. The
 * private helpers at the end find cards, pick menu items, post photos and write comments for the
 * tests.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.pelbetra.base.activities.CameraActivity;
import com.pelbetra.base.activities.CommentViewActivity;
import com.pelbetra.base.activities.CreateActivity;
import com.pelbetra.base.activities.EditPostActivity;
import com.pelbetra.base.activities.FullscreenMediaActivity;
import com.pelbetra.base.activities.LikesActivity;
import com.pelbetra.base.activities.PostSheetActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.activities.UserIconActivity;
import com.pelbetra.base.utils.CreateIntentManager;
import com.pelbetra.base.utils.IntentFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The main screen's tabs, create menu and drawers; making, acting on, reading and answering posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PostsTest extends AgainstBackend {

    @BeforeClass
    public static void uploadToTheReplacement() {
        // Runs once before any test of the class, which is why it must be static. It points the
        // system property app.aws.s3.endpoint at the backend's base URL, so code reading that
        // property during the tests reaches the same backend the helpers talk to.
        System.setProperty("app.aws.s3.endpoint", backend.getBaseUrl());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void tabsDrawersAndATextPost() throws Exception {
        // ada writes to ben while he is away
        adaWritesToBen("Around+today%3F");
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        // her message waits unread: the dot over the feed's messages button shows until he opens his messages
        View dot = main.findViewById(R.id.view_badge_image_bubble);
        Rect shown = new Rect();
        // isShown alone would also pass for a dot clipped to nothing. getGlobalVisibleRect returns
        // false, or an empty rect, when no part of the view is on screen.
        assertTrue(AppRunner.until(() -> dot.isShown() && dot.getGlobalVisibleRect(shown) && !shown.isEmpty(), 10000));

        ViewPager pages = main.findViewById(R.id.activity_main_view_pager);
        int[] tabs = {R.id.view_tab_bar_discover, R.id.view_tab_bar_activity, R.id.view_tab_bar_user, R.id.view_tab_bar_feed};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The tabs are clicked in the order discover, activity, user, feed, and each should
            // land one page further, wrapping at 4. So discover gives page 1, activity 2, user 3,
            // and feed (i = 3) gives (3 + 1) % 4 = 0.
            int page = (i + 1) % 4;
            // a click is taken once the main looper has run (the tab bar's clicks are debounced)
            assertTrue(AppRunner.until(() -> pages.getCurrentItem() == page, 5000));
        }
        DrawerLayout drawers = main.findViewById(R.id.activity_main_drawer_layout);
        main.findViewById(R.id.fragment_feed_toolbar_btn_left).performClick();
        assertTrue(opens(main, drawers, Gravity.START));
        // Closing without animation leaves the layout settled, so the next drawer opens from a
        // closed state.
        drawers.closeDrawer(Gravity.START, false);
        main.findViewById(R.id.fragment_feed_toolbar_btn_right).performClick();
        assertTrue(opens(main, drawers, Gravity.END));
        // Opening the end drawer is what counts ben's chats as read on the backend. Only after
        // that does the badge dot go away.
        assertTrue(AppRunner.until(() -> read("ben", "notification_counts").contains("\"chats\":0"), 10000));
        assertTrue(AppRunner.until(() -> !dot.isShown(), 10000));
        drawers.closeDrawer(Gravity.END, false);

        main.findViewById(R.id.view_tab_bar_create).performClick();
        View overlay = main.findViewById(R.id.view_post_creation_menu_overlay);
        assertTrue(AppRunner.until(() -> overlay.getVisibility() == View.VISIBLE, 5000));
        main.findViewById(R.id.view_post_creation_menu_text).performClick();
        Activity create = app.settle(main, CreateActivity.class, 1000, 20000);
        assertEquals(CreateIntentManager.ACTION_TEXT, create.getIntent().getAction());

        View post = create.findViewById(R.id.activity_create_action);
        TextView body = create.findViewById(R.id.view_create_header_body);
        body.setText("   ");
        // A body of only spaces must leave the post action disabled.
        assertFalse(post.isEnabled());
        // The body is one line plus 24 coat lines (coat runs 1 to 24), 25 lines in all. Checking
        // that the stored body ends with coat 24 shows the long text arrived whole.
        StringBuilder coats = new StringBuilder("Sanded the oak shelf today.");
        for (int coat = 1; coat < 25; coat++) {
            coats.append("\nCoat ").append(coat).append(" of Danish oil, rubbed in along the grain and left overnight.");
        }
        body.setText(coats);
        // The tap comes only after the long body has no pending layout, so it lands on the action
        // as it is finally placed.
        assertTrue(AppRunner.until(() -> !body.isLayoutRequested(), 5000));
        AppRunner.tap(create, post);
        assertTrue(create.isFinishing());
        main = app.back();

        assertTrue(AppRunner.until(() -> postWithBody("ben", "Sanded the oak shelf") != null, 20000));
        assertTrue(postWithBody("ben", "Sanded the oak shelf").get("body").getAsString().endsWith("Coat 24 of Danish oil, rubbed in along the grain and left overnight."));
        // the new post goes on top of the feed's posts, right below its banner
        RecyclerView feed = feed(main);
        // Position 0 is the feed's banner, so the newest post must sit at position 1.
        assertEquals(1, feed.findContainingViewHolder(card(feed, "Sanded the oak shelf today.")).getAdapterPosition());
        assertEquals(0, feed.findContainingViewHolder(AppRunner.withText(feed, "New here?")).getAdapterPosition());
    }

    @Test
    public void imagePostFullScreenAndTheMembersIcon() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 64 by 48 PNG built in memory serves as ben's icon.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // ben chose his icon on another device
        ByteArrayOutputStream icon = new ByteArrayOutputStream();
        // A multipart body written by hand: its "--part" delimiters must match the boundary=part
        // given in the content type below, or the backend cannot split it.
        icon.write(("--part\r\nContent-Disposition: form-data; name=\"user[icon]\"; filename=\"ben.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        icon.write(png.toByteArray());
        icon.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
        call("ben", "PUT", "api/v1/users/me", "multipart/form-data; boundary=part", icon.toByteArray());
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");

        main = postPhoto(app, main, true, "Dovetails, close up.");

        assertTrue(AppRunner.until(() -> postWithBody("ben", "Dovetails") != null, 30000));
        // The photo post must reach the backend with exactly one attachment.
        assertEquals(1, postWithBody("ben", "Dovetails").getAsJsonArray("attachments").size());
        View card = card(feed(main), "Dovetails, close up.");
        // the feed opens the post and the image over it at once, of which Robolectric starts the first
        card.findViewById(R.id.view_image_post_card_image_view).performClick();
        Activity post = app.settle(main, PostViewActivity.class, 1000, 20000);
        // Inside the post view, the same image tap opens the fullscreen viewer.
        card(post.findViewById(R.id.fragment_post_view_recycler), "Dovetails, close up.").findViewById(R.id.view_image_post_card_image_view).performClick();
        Activity fullscreen = app.settle(post, FullscreenMediaActivity.class, 1000, 20000);
        ImageView image = fullscreen.findViewById(R.id.fragment_fullscreen_image_view);
        // The viewer's drawable appears only once the image has loaded, so a non-null drawable
        // means the upload can be fetched back.
        assertTrue(AppRunner.until(() -> image.getDrawable() != null, 20000));
        app.back();
        // The first back leaves fullscreen, the second leaves the post view, returning the main
        // screen.
        main = app.back();

        main.findViewById(R.id.view_tab_bar_user).performClick();
        // Pauses half a second so the user tab is in place before its header icon is clicked.
        AppRunner.until(() -> false, 500);
        main.findViewById(R.id.fragment_user_header).findViewById(R.id.view_user_header_icon).performClick();
        Activity zoomed = app.settle(main, UserIconActivity.class, 1000, 20000);
        ImageView large = zoomed.findViewById(R.id.activity_user_icon_image);
        assertTrue(AppRunner.until(() -> large.getDrawable() != null, 20000));
        // The icon screen stays open after loading the large image.
        assertFalse(zoomed.isFinishing());
    }

    @Test
    public void aPhotoTheCameraNeverWroteShowsTheUploadFailure() throws Exception {
        AppRunner app = new AppRunner();
        // With written false, no file exists where the camera was to save, so the upload has
        // nothing to send.
        postPhoto(app, signIn(app, "ben"), false, "Mortise, lost.");

        assertTrue(AppRunner.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000));
        String failure = AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(failure, failure.contains("Upload failed"));
        // The failed upload must leave no post on the backend.
        assertNull(postWithBody("ben", "Mortise"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void actOnPostsAndEditAndDeleteOwn() throws Exception {
        // Ada's own post is created through the API, and its id is read from the JSON reply to
        // check edits and deletion later.
        String ownId = JsonParser.parseString(call("ada", "POST", "api/v1/posts", "application/json",
                "{\"post\": {\"body\": \"Spare clamps, free to a good home.\"}}".getBytes(StandardCharsets.UTF_8))).getAsJsonObject().get("id").getAsString();
        String walkId = postWithBody("ada", "Anyone up for a photo walk").get("id").getAsString();
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ada");
        RecyclerView feed = feed(main);

        // the first start's tip comes over the main screen a while after it opens: ada taps it away
        tapAwayFirstTip(main, 10000);
        View welcome = card(feed, "Welcome to Riverside");
        AppRunner.tap(main, welcome.findViewById(R.id.featured_tag));
        // the message shows on its coloured box, where its text reads
        TextView featured = AppRunner.withText(feed, "This post is featured.");
        // The featured message must read against its box: a contrast ratio of at least 3 beside
        // the text.
        assertTrue(AppRunner.until(() -> contrastBeside(featured) >= 3, 1500));

        View walk = card(feed, "Anyone up for a photo walk");
        walk.findViewById(R.id.view_like_icon_likes_icon).performClick();
        TextView likes = walk.findViewById(R.id.view_like_icon_likes_count);
        // The count already held one like, so ada's tap must raise it to 2.
        assertTrue(AppRunner.until(() -> likes.getText().toString().startsWith("2"), 10000));
        for (String item : new String[]{"Report", "Turn on post notifications", "Feature"}) {
            // Each choice closes the menu, so the card is found again and its menu reopened for
            // every item.
            card(feed, "Anyone up for a photo walk").findViewById(R.id.view_post_action_menu).performClick();
            choose(item);
        }
        // All four actions must show on the backend's copy of the post: featured, subscribed, one
        // flag and ada's like.
        assertTrue(AppRunner.until(() -> {
            String post = read("ada", "posts/" + walkId);
            return post.contains("\"featured\":true") && post.contains("\"subscribed\":true")
                    && post.contains("\"flags_count\":1") && post.contains("\"like\":\"true\"");
        }, 20000));

        card(feed, "Spare clamps").findViewById(R.id.view_post_action_menu).performClick();
        choose("Edit");
        Activity edit = app.settle(main, EditPostActivity.class, 1000, 20000);
        TextView body = edit.findViewById(R.id.fragment_edit_post_body);
        // The edit screen fills its body from the post. The new text is written only once that has
        // arrived.
        assertTrue(AppRunner.until(() -> body.getText().toString().startsWith("Spare clamps"), 20000));
        body.setText("Spare clamps and a vise, free to a good home.");
        // Saving waits for the save action to exist in the edit screen's views.
        assertTrue(AppRunner.until(() -> edit.findViewById(R.id.save) != null, 10000));
        AppRunner.tap(edit, edit.findViewById(R.id.save));
        assertTrue(AppRunner.until(() -> read("ada", "posts/" + ownId).contains("and a vise"), 20000));
        main = app.back();
        assertTrue(AppRunner.until(() -> AppRunner.withText(feed, "and a vise") != null, 20000));

        card(feed, "and a vise").findViewById(R.id.view_post_action_menu).performClick();
        choose("Delete");
        assertTrue(AppRunner.until(() -> AppRunner.withText(feed, "and a vise") == null, 20000));
        // After deletion the backend answers the post's id with a not-found reply.
        assertTrue(call("ada", "GET", "api/v1/posts/" + ownId, null, null).contains("not found"));
        // the live screens' sheet of the deleted post closes
        main.startActivity(IntentFactory.postSheet(main, ownId));
        // settle returns the sheet activity, and until then polls isFinishing on it. The sheet of
        // a deleted post must close by itself.
        assertTrue(AppRunner.until(app.settle(main, PostSheetActivity.class, 1000, 20000)::isFinishing, 10000));
    }

    @Test
    public void commentWithAMentionAReplyInItsThreadAndWhoLiked() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        String welcomeId = postWithBody("ben", "Welcome to Riverside").get("id").getAsString();
        View welcome = card(feed(main), "Welcome to Riverside");
        AppRunner.withText(welcome, "Welcome to Riverside").performClick();
        Activity post = app.settle(main, PostViewActivity.class, 1000, 20000);
        RecyclerView thread = post.findViewById(R.id.fragment_post_view_recycler);

        // Tapping the likes count, not the icon, opens the list of who liked.
        card(thread, "Welcome to Riverside").findViewById(R.id.view_like_icon_likes_count).performClick();
        Activity likes = app.settle(post, LikesActivity.class, 1000, 20000);
        View likers = likes.findViewById(R.id.fragment_likes_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(likers, "Cora Verified") != null, 20000));
        assertNotNull(AppRunner.withText(likers, "Ben Member"));
        post = app.back();

        // Typing "Thanks @co" brings up suggestions, and taking the first completes it to "@cora
        // ". Then "for the tip" is appended, giving "Thanks @cora for the tip".
        comment(post.findViewById(R.id.fragment_post_view_comment_bar), "Thanks @co", "for the tip");
        assertTrue(AppRunner.until(() -> read("ben", "posts?parent_id=" + welcomeId).contains("Thanks @cora for the tip"), 20000));
        // The mention must reach cora as an activity of hers.
        assertTrue(AppRunner.until(() -> read("cora", "activity_groups").contains("mention"), 20000));
        assertTrue(AppRunner.until(() -> AppRunner.withText(thread, "Thanks @cora for the tip") != null, 20000));

        AppRunner.withText(card(thread, "Glad to be here"), "Glad to be here").performClick();
        Activity comment = app.settle(post, CommentViewActivity.class, 1000, 20000);
        // The reply below goes under this comment, so its id, read from the screen's intent, is
        // used as parent_id.
        String gladId = comment.getIntent().getStringExtra("CommentViewActivity.extra_comment_id");
        // "Same here" has no @, so no suggestion is taken, and the empty rest adds nothing.
        comment(comment.findViewById(R.id.fragment_comment_view_comment_bar), "Same here", "");
        assertTrue(AppRunner.until(() -> read("ben", "posts?parent_id=" + gladId).contains("Same here"), 20000));
        View replies = comment.findViewById(R.id.fragment_comment_view_recycler);
        assertTrue(AppRunner.until(() -> AppRunner.withText(replies, "Same here") != null, 20000));
    }

    /**
     * From the create menu's camera: the camera screen, allowed the camera, comes up with its controls, and a tap
     * on its shutter takes a photo, which this host, that has no camera, fails to. Then plays the camera's
     * part (writing a photo to the file it names only if {@code written}, and reporting it saved), writes
     * {@code body} in the composer and posts it.
     *
     * @return the main screen, back on top
     */
    private static Activity postPhoto(AppRunner app, Activity main, boolean written, String body) throws Exception {
        // With the permission granted ahead, the camera screen opens straight to its controls
        // without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.view_tab_bar_create).performClick();
        // Pauses so the create menu's overlay is up before its image item is clicked.
        AppRunner.until(() -> false, 500);
        main.findViewById(R.id.view_post_creation_menu_image).performClick();
        // the composer asks the camera for a photo at once
        CameraActivity camera = (CameraActivity) app.settle(main, CameraActivity.class, 1000, 20000);
        for (int control : new int[]{R.id.activity_camera_close, R.id.activity_camera_toggle_facing, R.id.activity_camera_toggle_flash}) {
            assertTrue(camera.findViewById(control).isShown());
        }
        AppRunner.tap(camera, camera.findViewById(R.id.activity_camera_capture_photo));
        String failed = camera.getString(R.string.activity_camera_error_capture_image);
        // The shutter tap must end in the capture error toast, since no camera exists to take the
        // picture.
        assertTrue(AppRunner.until(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 10000));
        if (written) {
            // The camera screen's intent extra "CameraActivity.file" names where the photo goes. A
            // 64 by 48 JPEG written there is what the composer will upload.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getIntent().getStringExtra("CameraActivity.file")));
        }
        // Reports the save as done, so the camera screen hands the file back to the composer
        // whether or not it was written.
        camera.onImageSaved(null);
        Activity create = app.back();
        View action = create.findViewById(R.id.activity_create_action);
        // The post action is enabled once the composer has the photo.
        assertTrue(AppRunner.until(action::isEnabled, 10000));
        ((TextView) create.findViewById(R.id.view_create_header_body)).setText(body);
        action.performClick();
        // Posting closes the composer, so going back returns the main screen.
        return app.back();
    }

    /** Runs the main looper and draws the screen, which moves a sliding drawer, until the drawer at {@code gravity} is open. */
    private static boolean opens(Activity main, DrawerLayout drawers, int gravity) throws InterruptedException {
        // Polls for up to 10 seconds.
        return AppRunner.drawnUntil(main, () -> drawers.isDrawerOpen(gravity), 10000);
    }

    /**
     * Writes {@code typed} in the comment bar, takes the first suggestion if it ends in a mention, adds
     * {@code rest} and posts it.
     */
    @SuppressWarnings("unchecked")
    private static void comment(View bar, String typed, String rest) throws Exception {
        TextView input = bar.findViewById(R.id.view_comment_bar_txt_input);
        input.setText(typed);
        // Only typed text with an @ waits for mention suggestions.
        if (typed.contains("@")) {
            RecyclerView suggestions = bar.findViewById(R.id.view_comment_bar_reply_to_suggestion);
            RecyclerView.Adapter names = suggestions.getAdapter();
            assertTrue(AppRunner.until(() -> names.getItemCount() > 0, 20000));
            // the first suggestion's row as the list binds it, wherever the bar's layout puts the list
            RecyclerView.ViewHolder row = names.createViewHolder(suggestions, names.getItemViewType(0));
            names.bindViewHolder(row, 0);
            // Binding row 0 through the adapter clicks the same user the list shows first,
            // whatever part of it is on screen.
            row.itemView.findViewById(R.id.user_view).performClick();
        }
        // Appending keeps the text the suggestion left in place, rather than replacing it.
        input.append(rest);
        bar.findViewById(R.id.view_comment_bar_btn_post).performClick();
    }

    /** Clicks the item of the post menu on screen whose label is {@code label}. */
    private static void choose(String label) throws Exception {
        // Pauses so the menu dialog just opened is the latest one.
        AppRunner.until(() -> false, 300);
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The items are the last child of the sheet's first content view, under whatever heads the
        // sheet.
        ListView items = (ListView) sheet.getChildAt(sheet.getChildCount() - 1);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // An item matches when its string form equals the label exactly.
            if (label.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
                AppRunner.until(() -> false, 500);
                return;
            }
        }
        // No item with that label fails the test.
        throw new AssertionError("no item " + label);
    }

    /** The contrast of a shown text's colour on what its window draws 4 px before its start, halfway down: 1 (none) to 21. */
    private static double contrastBeside(TextView text) {
        Bitmap drawn = AppRunner.drawn(text.getRootView());
        Rect shown = new Rect();
        text.getGlobalVisibleRect(shown);
        // The ratio of the text colour to the pixel 4 px left of the text's visible start, at its
        // vertical middle, clamped to x = 0. For example, black text beside white gives 21; the
        // same colour on both gives 1.
        return AppRunner.contrast(text.getCurrentTextColor(), drawn.getPixel(Math.max(0, shown.left - 4), shown.centerY()));
    }

    /** The main screen's feed list. */
    private static RecyclerView feed(Activity main) {
        return main.findViewById(R.id.fragment_feed_zero_state_layout).findViewById(R.id.view_zero_state_recycler);
    }

    /**
     * The card under {@code posts} (a list of posts) that shows {@code text}, scrolled into view.
     */
    private static View card(RecyclerView posts, String text) throws Exception {
        assertTrue(text, AppRunner.until(() -> {
            // Each sweep scrolls through the list one position at a time, letting the looper run
            // for 100 ms after each. It stops once the text is bound or the end is reached, and
            // until repeats the sweep for up to 20 seconds.
            for (int i = 0; posts.getAdapter() != null && AppRunner.withText(posts, text) == null && i < posts.getAdapter().getItemCount(); i++) {
                posts.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            return AppRunner.withText(posts, text) != null;
        }, 20000));
        View card = AppRunner.withText(posts, text);
        // Climbs from the matching text view to the first ancestor holding a post action menu,
        // taken as the card.
        while (card.findViewById(R.id.view_post_action_menu) == null) {
            card = (View) card.getParent();
        }
        return card;
    }
}
