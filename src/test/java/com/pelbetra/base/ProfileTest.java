package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.activities.UserBioExpandedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A member's own profile and settings: editing the biography, the invite and notification texts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AgainstBackend {

    @Test
    public void biographyChangeIsSaved() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ada");
        main.findViewById(R.id.view_tab_bar_user).performClick();
        main = app.settle(main, null, 1000, 10000);
        main.findViewById(R.id.view_user_header_edit_button).performClick();
        Activity edit = app.settle(main, EditProfileActivity.class, 1500, 30000);
        edit.findViewById(R.id.activity_edit_profile_biography_input).performClick();
        Activity sheet = app.settle(edit, UserBioExpandedActivity.class, 1000, 30000);
        ((EditText) sheet.findViewById(R.id.activity_user_bio_expanded_input)).setText("I look after this community and its workshop.");
        sheet.findViewById(R.id.view_user_bio_expanded_footer_done).performClick();
        app.back().findViewById(R.id.activity_edit_profile_save).performClick();
        app.settle(edit, null, 2000, 15000);

        JsonObject ada = api("ada", "users/me").getAsJsonObject();
        assertEquals("I look after this community and its workshop.", ada.get("biography").getAsString());
        // her City profile field, whose request code was once the biography editor's, keeps its value
        assertEquals("Riverside", ada.getAsJsonObject("custom_fields").get("city").getAsString());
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
}
