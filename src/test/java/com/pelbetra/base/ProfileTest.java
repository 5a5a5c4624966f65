package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.activities.UserActivity;
import com.pelbetra.base.activities.UserBioExpandedActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A member's own profile and settings: editing the biography, the invite and notification texts; another member's profile. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileTest extends AgainstBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void biographyChangeIsSaved() throws Exception {
        // her City field is the seed's, which otherMembersReadHisFieldsAndFollowHimFromTheCompactHeader reads after this test
        JsonArray customFields = seed().getAsJsonObject("community").getAsJsonArray("custom_fields");
        customFields.addAll(JsonParser.parseString("[{\"id\": \"cf-2\", \"store_key\": \"workshop\", \"name\": \"Workshop\", \"field_type\": \"string\", \"position\": 1,"
                + " \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"profile\"},"
                + " {\"id\": \"cf-3\", \"store_key\": \"tools\", \"name\": \"Tools\", \"field_type\": \"string\", \"position\": 2,"
                + " \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"profile\"},"
                + " {\"id\": \"cf-4\", \"store_key\": \"woods\", \"name\": \"Woods\", \"field_type\": \"array\", \"position\": 3,"
                + " \"field_options\": \"Oak,Walnut,Cherry,Ash\", \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}},"
                + " \"visibility\": \"profile\"}]").getAsJsonArray());
        restartBackend("{\"custom_fields\": " + customFields + "}", "ada", "{\"instagram\": \"ada.makes.things\", \"twitter\": \"ada_owner_riverside\","
                + " \"facebook\": \"ada.owner.riverside.makers\", \"linkedin\": \"ada-owner-riverside-makers\"}");
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ada");
        main.findViewById(R.id.view_tab_bar_user).performClick();
        main = app.settle(main, null, 1000, 10000);
        // the main screen's first tip, over the profile, is tapped away first
        tapAwayFirstTip(main, 30000);
        main.findViewById(R.id.view_user_header_edit_button).performClick();
        Activity edit = app.settle(main, EditProfileActivity.class, 1500, 30000);
        // her four profile fields and her groups' switches lie one under another, each reached by scrolling
        ViewGroup fields = edit.findViewById(R.id.activity_edit_profile_fields_container);
        assertEquals(4, fields.getChildCount());
        String[] values = {"Old mill", "Chisels and planes"};
        for (int i = 0; i < values.length; i++) {
            EditText input = fields.getChildAt(i + 1).findViewById(R.id.view_custom_field_input);
            scrollToAndTap(edit, input);
            input.setText(values[i]);
        }
        // the woods she works are picked from a sheet that offers each one
        scrollToAndTap(edit, fields.getChildAt(3).findViewById(R.id.view_custom_field_input));
        choose(app, edit, "Walnut", "Ash");
        ViewGroup groups = edit.findViewById(R.id.activity_edit_profile_groups_container);
        for (int i = 0; i < groups.getChildCount(); i++) {
            scrollToAndTap(edit, groups.getChildAt(i).findViewById(R.id.view_setting_toggle_switch));
        }
        edit.findViewById(R.id.activity_edit_profile_biography_input).performClick();
        Activity sheet = app.settle(edit, UserBioExpandedActivity.class, 1000, 30000);
        ((EditText) sheet.findViewById(R.id.activity_user_bio_expanded_input)).setText("I look after this community and its workshop.");
        sheet.findViewById(R.id.view_user_bio_expanded_footer_done).performClick();
        AppRunner.tap(app.back(), edit.findViewById(R.id.activity_edit_profile_save));
        assertTrue(AppRunner.until(edit::isFinishing, 20000));

        JsonObject ada = api("ada", "users/me").getAsJsonObject();
        assertEquals("I look after this community and its workshop.", ada.get("biography").getAsString());
        // her City profile field, whose request code was once the biography editor's, keeps its value
        assertEquals("Riverside", ada.getAsJsonObject("custom_fields").get("city").getAsString());
        assertEquals("Old mill", ada.getAsJsonObject("custom_fields").get("workshop").getAsString());
        assertEquals("Chisels and planes", ada.getAsJsonObject("custom_fields").get("tools").getAsString());
        assertEquals("[\"Walnut\",\"Ash\"]", ada.getAsJsonObject("custom_fields").get("woods").getAsString());
        // each group's switch hid her from its members but the restricted group's, which stays off
        String memberships = read("ada", "group_users");
        assertEquals(memberships, groups.getChildCount() - 1, memberships.split("\"visible\":false").length - 1);

        // her profile's About tab shows her four fields one under another, the woods as she chose them
        AppRunner.tap(main, AppRunner.withText(main.findViewById(R.id.fragment_user_smart_tab), "About"));
        ViewGroup about = main.findViewById(R.id.fragment_user_about_fields_container);
        assertTrue(AppRunner.drawnUntil(main, () -> about.getChildCount() == 4 && about.getChildAt(3).isShown(), 10000));
        for (int i = 1; i < 4; i++) {
            assertEquals(about.getWidth(), about.getChildAt(i).getWidth());
            assertTrue(about.getChildAt(i).getTop() >= about.getChildAt(i - 1).getBottom());
        }
        assertEquals("Walnut, Ash", ((TextView) about.getChildAt(3).findViewById(R.id.view_profile_custom_field_body)).getText().toString());

        // dragged up, the compact header comes in as one bar on her cover, its texts readable, the tabs whole below it
        View bar = dragUpToCompactHeader(main, main.findViewById(R.id.fragment_user_view_pager));
        // her four social accounts, one under another, each whole on one line; a tap opens its address
        ViewGroup accounts = main.findViewById(R.id.fragment_user_about_social_container);
        String[] addresses = {"https://instagram.com/ada.makes.things", "https://twitter.com/ada_owner_riverside",
                "https://facebook.com/ada.owner.riverside.makers", "https://linkedin.com/in/ada-owner-riverside-makers"};
        for (int i = 0; i < addresses.length; i++) {
            TextView account = (TextView) accounts.getChildAt(i);
            scrollToAndTap(main, account);
            assertEquals(1, account.getLineCount());
            assertEquals(addresses[i], shadowOf(main).getNextStartedActivity().getDataString());
        }
        // on her own profile, the compact header's button opens edit profile
        AppRunner.tap(main, bar.findViewById(R.id.view_user_detail_animation_button));
        assertTrue(app.settle(main, EditProfileActivity.class, 1500, 30000) instanceof EditProfileActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void otherMembersReadHisFieldsAndFollowHimFromTheCompactHeader() throws Exception {
        // runs after biographyChangeIsSaved, on the backend it started: a restart would end ada's session, still open in this process
        call("ben", "PUT", "api/v1/users/me", "application/json", "{\"user\": {\"city\": \"Millbrook\"}}".getBytes("UTF-8"));
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "dan");
        tapAwayFirstTip(main, 30000);
        View feed = main.findViewById(R.id.fragment_feed_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(feed, "Ben Member") != null, 20000));
        AppRunner.tap(main, AppRunner.withText(feed, "Ben Member"));
        Activity ben = app.settle(main, UserActivity.class, 1000, 20000);
        AppRunner.tap(ben, AppRunner.withText(ben.findViewById(R.id.fragment_user_smart_tab), "About"));
        // the community's City field is meant for the profile: dan reads ben's
        ViewGroup about = ben.findViewById(R.id.fragment_user_about_fields_container);
        assertTrue(AppRunner.drawnUntil(ben, () -> about.getChildCount() > 0 && about.getChildAt(0).isShown(), 10000));
        assertEquals("Millbrook", ((TextView) about.getChildAt(0).findViewById(R.id.view_profile_custom_field_body)).getText().toString());
        // the compact header's button follows him
        View bar = dragUpToCompactHeader(ben, ben.findViewById(R.id.fragment_user_view_pager));
        AppRunner.tap(ben, bar.findViewById(R.id.view_user_detail_animation_button));
        TextView followers = ben.findViewById(R.id.view_user_header_followers);
        assertTrue(AppRunner.until(() -> followers.getText().toString().equals("1 followers"), 10000));
        assertTrue(read("dan", "users/me").contains("\"follows_count\":2"));
    }

    @Test
    public void inviteAndNotificationTextsNameTheMemberOnce() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        main.findViewById(R.id.fragment_slide_menu_btn_invite).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String invite = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(invite, invite.startsWith("Riverside Makers (@ben) invites you to join: "));
        app.settle(main, null, 500, 5000);

        main.findViewById(R.id.fragment_slide_menu_settings).performClick();
        Activity settings = app.settle(main, SettingsActivity.class, 1500, 30000);
        settings.findViewById(R.id.fragment_settings_container_notifications).performClick();
        Activity notifications = app.settle(settings, MobileNotificationsActivity.class, 1500, 30000);
        List<String> labels = AppRunner.texts(notifications.getWindow().getDecorView());
        assertTrue(labels.toString(), labels.contains("Mentions of @ben"));
        assertTrue(labels.toString(), labels.contains("New messages from Verified in chats"));
    }

    /**
     * Drags the profile in {@code activity} up from {@code content} until its compact header has come in, checks that
     * the header is one bar on its cover with readable texts and the tab strip whole below it, and returns the bar.
     */
    private static View dragUpToCompactHeader(Activity activity, View content) throws Exception {
        View bar = activity.findViewById(R.id.fragment_user_detail_view);
        AppRunner.swipeUp(activity, content);
        assertTrue(AppRunner.drawnUntil(activity, () -> bar.getAlpha() == 1 && bar.getHeight() > 0, 5000));
        View cover = bar.findViewById(R.id.view_user_detail_animation_cover);
        assertEquals(bar.getWidth() + "x" + bar.getHeight(), cover.getWidth() + "x" + cover.getHeight());
        int coverColor = ((ColorDrawable) cover.getBackground()).getColor();
        for (int text : new int[]{R.id.view_user_detail_animation_name, R.id.view_user_detail_animation_handle}) {
            assertTrue(AppRunner.contrast(((TextView) bar.findViewById(text)).getCurrentTextColor(), coverColor) >= 4.5);
        }
        Rect barShown = new Rect();
        Rect stripShown = new Rect();
        View strip = activity.findViewById(R.id.fragment_user_smart_tab);
        assertTrue(bar.getGlobalVisibleRect(barShown) && strip.getGlobalVisibleRect(stripShown));
        assertTrue(barShown + " over " + stripShown, stripShown.top >= barShown.bottom && stripShown.height() == strip.getHeight());
        // drawn over the header's last part, which the app bar keeps: its corner shows the cover
        Bitmap drawn = AppRunner.drawn(activity.getWindow().getDecorView());
        assertEquals(Integer.toHexString(coverColor), Integer.toHexString(drawn.getPixel(barShown.left + 1, barShown.top + 1)));
        return bar;
    }

    /** Brings {@code view} whole into the screen, as a scroll view does for a field that takes focus, and taps it. */
    private static void scrollToAndTap(Activity activity, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        AppRunner.tap(activity, view);
    }
}
