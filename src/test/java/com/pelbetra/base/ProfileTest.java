package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.activities.UserBioExpandedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A member's own profile and settings: editing the biography, the invite and notification texts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AgainstBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void biographyChangeIsSaved() throws Exception {
        restartBackend("{\"custom_fields\": [{\"id\": \"cf-1\", \"store_key\": \"city\", \"name\": \"City\", \"field_type\": \"text\","
                + " \"position\": 0, \"onboarding\": true, \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"public\"},"
                + " {\"id\": \"cf-2\", \"store_key\": \"workshop\", \"name\": \"Workshop\", \"field_type\": \"string\", \"position\": 1,"
                + " \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"public\"},"
                + " {\"id\": \"cf-3\", \"store_key\": \"tools\", \"name\": \"Tools\", \"field_type\": \"string\", \"position\": 2,"
                + " \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}}, \"visibility\": \"public\"},"
                + " {\"id\": \"cf-4\", \"store_key\": \"woods\", \"name\": \"Woods\", \"field_type\": \"array\", \"position\": 3,"
                + " \"field_options\": \"Oak,Walnut,Cherry,Ash\", \"onboarding\": false, \"validations\": {\"blank\": {\"allow\": true}},"
                + " \"visibility\": \"public\"}]}");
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

    /** Brings {@code view} whole into the screen, as a scroll view does for a field that takes focus, and taps it. */
    private static void scrollToAndTap(Activity activity, View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight());
        AppRunner.tap(activity, view);
    }
}
