/*
 * Tests the slide menu's entries, the in-app browser and its script bridge, the settings screen
 * and the mentions notification switch, each driven by tapping through the app against the
 * backend. The class-level setup starts the backend once with a help center, a redirect route and
 * one community menu item, so all tests share it and any change a test stores there stays for the
 * rest of the class. Each test builds its own AppRunner and signs in as one member. openSettings
 * is the common path into settings, and mentionsDisabled reads the stored switch back from the
 * backend's users/me.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelbetra.base.activities.BrowserActivity;
import com.pelbetra.base.activities.LicensesActivity;
import com.pelbetra.base.activities.MobileNotificationsActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.activities.SettingsActivity;
import com.pelbetra.base.utils.JavaScriptInterceptor;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** The slide menu's entries, the in-app browser, settings and the notification switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AgainstBackend {

    /**
     * Runs once before the first test, so every test here meets this community rather than the
     * default one.
     */
    @BeforeClass
    public static void communityWithHelpCenter() throws Exception {
        // The {base} placeholders become the backend's base URL, as the calendar test expects the
        // base URL followed by "calendar"; the menu item's translation_key picks the English value
        // "workshop calendar".
        restartBackend("{\"help_center_url\": \"{base}help\", \"routes\": {\"redirect_url\": \"{base}redirect\"},"
                + " \"menu_items\": [{\"translation_key\": \"calendar\", \"url\": \"{base}calendar\", \"external\": true}],"
                + " \"translations\": [{\"lang\": \"en\", \"key\": \"calendar\", \"value\": \"workshop calendar\"}]}");
    }

    @Test
    public void slideMenuOpensMembersLegalPagesAndHelpInTheBrowser() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "dan");
        main.findViewById(R.id.fragment_slide_menu_btn_profile).performClick();
        app.settle(main, null, 500, 5000);
        // the profile tab, the last of the main screen's pages
        ViewPager tabs = main.findViewById(R.id.activity_main_view_pager);
        // The profile tab is the pager's last page, so with five pages the current item must be 4.
        assertEquals(tabs.getAdapter().getCount() - 1, tabs.getCurrentItem());
        // the community's own entry opens its page outside the app
        TextView calendar = (TextView) ((ViewGroup) main.findViewById(R.id.fragment_slide_menu_custom_menu_items)).getChildAt(0);
        // The translation "workshop calendar" is shown with each word capitalised.
        assertEquals("Workshop Calendar", calendar.getText().toString());
        calendar.performClick();
        // The item is marked external, so the tap starts an outside activity carrying the resolved
        // address rather than opening the in-app browser.
        assertEquals(backend.getBaseUrl() + "calendar", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.fragment_slide_menu_btn_members).performClick();
        Activity search = app.settle(main, SearchActivity.class, 1000, 20000);
        // Members opens search on its second tab, at index 1.
        assertEquals(1, ((ViewPager) search.findViewById(R.id.activity_search_view_pager)).getCurrentItem());
        app.back();

        // Row i here and row i of views describe one page: its name and the start of its text,
        // then the menu entry that opens it and the text view that shows it.
        String[][] pages = {{"terms_of_service", "By using this community"}, {"privacy_policy", "We keep what you post"},
                {"data_policy", "You can export your data"}};
        int[][] views = {{R.id.fragment_slide_menu_terms_of_service, R.id.activity_terms_terms},
                {R.id.fragment_slide_menu_privacy_policy, R.id.activity_privacy_policy_policy},
                {R.id.fragment_slide_menu_data_policy, R.id.activity_data_policy_policy}};
        for (int i = 0; i < pages.length; i++) {
            main.findViewById(views[i][0]).performClick();
            Activity page = app.settle(main, null, 1000, 20000);
            TextView text = page.findViewById(views[i][1]);
            String expected = pages[i][1];
            // The text loads after the page opens, so it is polled for up to 20 seconds; the
            // page's name is the failure message.
            assertTrue(pages[i][0], AppRunner.until(() -> text.getText().toString().startsWith(expected), 20000));
            // Closing the page puts main back on top before the next entry is tapped.
            app.back();
        }

        main.findViewById(R.id.fragment_slide_menu_help_center).performClick();
        Activity browser = app.settle(main, BrowserActivity.class, 1000, 20000);
        WebView web = browser.findViewById(R.id.activity_browser_web_view);
        ShadowWebView page = shadowOf(web);
        // the community's redirector wraps the address; the page learns the app from its user agent
        assertEquals(backend.getBaseUrl() + "redirect?url=" + android.net.Uri.encode(backend.getBaseUrl() + "help"), page.getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString(), web.getSettings().getUserAgentString().endsWith(" LanteniaEmbedded/1.50.11"));
        AppRunner.reloadTellingClient(web);
        app.settle(browser, null, 1000, 5000);

        // the page's script, on its own thread, hides the title, shares and closes
        JavaScriptInterceptor bridge = (JavaScriptInterceptor) page.getJavascriptInterface("Lantenia");
        // The bridge is registered under "Lantenia"; without it the script calls below would have
        // nothing to reach.
        assertNotNull(bridge);
        AppRunner.script(() -> bridge.setShowTitle(false));
        app.settle(browser, null, 500, 5000);
        // setShowTitle(false) hides the support action bar.
        assertFalse(((AppCompatActivity) browser).getSupportActionBar().isShowing());
        AppRunner.script(() -> bridge.share("Help", "Help for makers"));
        // share starts a chooser whose wrapped intent carries the body as EXTRA_TEXT; the title
        // "Help" is not checked.
        Intent chooser = shadowOf(browser).getNextStartedActivity();
        assertEquals("Help for makers", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The script runs on its own thread, so finishing is polled instead of asserted at once.
        AppRunner.script(bridge::close);
        assertTrue(AppRunner.until(browser::isFinishing, 5000));
    }

    @Test
    public void settingsChangeEmailResetPasswordExportAndLicences() throws Exception {
        AppRunner app = new AppRunner();
        Activity settings = openSettings(app, "ben");
        TextView email = settings.findViewById(R.id.fragment_settings_input_email);
        // The address arrives from the backend after the screen opens, hence the wait.
        assertTrue(AppRunner.until(() -> "ben@example.com".equals(email.getText().toString()), 20000));

        // an address another member holds is refused and the old one stays; so is what is no address, with its message
        for (String address : new String[]{"cora@example.com", "ben.member@example.com", "not-an-email"}) {
            settings.findViewById(R.id.fragment_settings_container_email).performClick();
            // The tap opens a fresh dialog each round, so the latest one is the dialog to fill.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) dialog.findViewById(R.id.edit_text)).setText(address);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Settling lets each change request finish before the next dialog opens.
            app.settle(settings, null, 1500, 10000);
        }
        // The message comes from the last, malformed address.
        assertTrue(AppRunner.until(() -> AppRunner.withText(settings.getWindow().getDecorView(), "is invalid") != null, 5000));
        // Of the three tries only the second is accepted, so both the screen and the backend hold
        // it; the reset and export mails below go to it.
        assertEquals("ben.member@example.com", email.getText().toString());
        assertEquals("ben.member@example.com", api("ben", "users/me").getAsJsonObject().get("email").getAsString());

        settings.findViewById(R.id.fragment_settings_container_password).performClick();
        // Confirming the password reset needs no input, only the positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle(settings, null, 500, 5000);
        settings.findViewById(R.id.fragment_settings_container_export).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the reset and the export send mail, so the backend must have recorded at least two.
        assertTrue(AppRunner.until(() -> backend.received("email").size() >= 2, 20000));
        String mails = backend.received("email").toString();
        // Each check matches "to" and "subject" side by side, so a mail to the old address would
        // fail it.
        assertTrue(mails, mails.contains("\"to\":\"ben.member@example.com\",\"subject\":\"reset_password\""));
        assertTrue(mails, mails.contains("\"to\":\"ben.member@example.com\",\"subject\":\"data_export\""));

        settings.findViewById(R.id.fragment_settings_container_license).performClick();
        Activity licences = app.settle(settings, LicensesActivity.class, 1000, 20000);
        TextView text = licences.findViewById(R.id.activity_licenses_licenses);
        assertTrue(AppRunner.until(() -> text.getText().toString().startsWith("Open source licenses"), 20000));
        app.back();
        // Logging out from settings ends ben's session.
        logOut(app, settings, R.id.fragment_settings_log_out);
    }

    @Test
    public void notificationSwitchIsStoredAndReadBack() throws Exception {
        AppRunner app = new AppRunner();
        Activity settings = openSettings(app, "cora");
        settings.findViewById(R.id.fragment_settings_container_notifications).performClick();
        Activity notifications = app.settle(settings, MobileNotificationsActivity.class, 1000, 20000);
        View mentions = notifications.findViewById(R.id.activity_mobile_notifications_switch_user_mentions);
        View toggle = mentions.findViewById(R.id.view_setting_toggle_switch);
        // For cora the mentions switch starts checked.
        assertTrue(((android.widget.CompoundButton) toggle).isChecked());
        toggle.performClick();
        // The backend is polled for up to 30 seconds until it stores the change.
        assertTrue(AppRunner.until(() -> mentionsDisabled("cora"), 30000));
        // The switch becomes enabled again once its request has finished; only then is the screen
        // left.
        assertTrue(AppRunner.until(toggle::isEnabled, 20000));

        app.back();
        settings.findViewById(R.id.fragment_settings_container_notifications).performClick();
        // The reopened screen reads the stored value back, so its switch must now be off.
        Activity again = app.settle(settings, MobileNotificationsActivity.class, 1000, 20000);
        assertFalse(((android.widget.CompoundButton) again.findViewById(R.id.activity_mobile_notifications_switch_user_mentions)
                .findViewById(R.id.view_setting_toggle_switch)).isChecked());
    }

    private static boolean mentionsDisabled(String username) {
        try {
            // The value is compared as JSON text: a stored string "true" prints with its quotes
            // and matches, while a boolean true prints as true and a missing key as "null", and
            // neither matches.
            return "\"true\"".equals(String.valueOf(api(username, "users/me").getAsJsonObject().getAsJsonObject("settings").get("disable_notification_mention")));
        } catch (Exception e) {
            // Wrapped unchecked so the method can be called from the polling lambda in
            // notificationSwitchIsStoredAndReadBack.
            throw new IllegalStateException(e);
        }
    }

    /** Signs in and opens settings from the slide menu. */
    private static Activity openSettings(AppRunner app, String username) throws Exception {
        Activity main = signIn(app, username);
        main.findViewById(R.id.fragment_slide_menu_settings).performClick();
        // Settings opens on its own screen, given up to 20 seconds.
        return app.settle(main, SettingsActivity.class, 1000, 20000);
    }
}
