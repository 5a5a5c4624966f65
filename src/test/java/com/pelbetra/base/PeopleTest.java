/*
 * Drives the signed-in app under Robolectric against the test backend and checks each action in
 * the UI and, where it matters, in the backend's JSON read back through api. Each test builds its
 * own AppRunner, signs one seed account in, moves through screens by clicking view ids, and uses
 * AppRunner.until to wait, within a timeout, for views or backend state to change. The private
 * helpers read the backend (inboxGroup, follows) or work an inbox row's menu (chooseInRowMenu with
 * findList). quietly wraps the checked api call so it can run inside the lambdas passed to until.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelbetra.base.activities.EditProfileActivity;
import com.pelbetra.base.activities.PostViewActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.activities.SocialAccountsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Discover, the member search, the activity inbox and the profile's name and handles, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PeopleTest extends AgainstBackend {

    @Test
    public void discoverFollowsAndSearchFindsMembers() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "dan");
        main.findViewById(R.id.view_tab_bar_discover).performClick();
        View discover = main.findViewById(R.id.fragment_discover_host_view_pager);
        // the verified section: posts and the verified members, whom dan does not follow yet
        assertTrue(AppRunner.until(() -> AppRunner.withText(discover, "Ada Owner") != null, 20000));
        assertNotNull(AppRunner.withText(discover, "Golden hour by the river."));
        // The name's parent is that member's row, so the follow button is looked up inside it; a
        // search of the whole pager would return the first follow button of any row.
        View ada = (View) AppRunner.withText(discover, "Ada Owner").getParent();
        ada.findViewById(R.id.delegate_half_user_follow_button).performClick();
        // The follow is confirmed on the backend, not on screen: follows reads the user record as
        // dan until it carries a follow entry.
        assertTrue(AppRunner.until(() -> follows("dan", "ada"), 20000));

        main.findViewById(R.id.fragment_discover_host_search).performClick();
        Activity search = app.settle(main, SearchActivity.class, 2000, 30000);
        ((ViewPager) search.findViewById(R.id.activity_search_view_pager)).setCurrentItem(1);
        EditText query = search.findViewById(R.id.activity_search_search_text);
        View members = search.findViewById(R.id.activity_search_view_pager);
        // No search button is pressed: only setText changes the query, so the results must follow
        // the text as it changes.
        query.setText("ben");
        assertTrue(AppRunner.until(() -> AppRunner.withText(members, "Ben Member") != null, 20000));
        // a name that no member has leaves no row
        query.setText("zzz");
        // Waiting for the earlier result to vanish shows that the new query replaced the old list,
        // not only that it added to it.
        assertTrue(AppRunner.until(() -> AppRunner.withText(members, "Ben Member") == null, 20000));
    }

    @Test
    public void inboxMarksReadAndDeletes() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        main.findViewById(R.id.view_tab_bar_activity).performClick();
        View inbox = main.findViewById(R.id.fragment_activity_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(inbox, "liked your post") != null, 20000));
        RecyclerView rows = inbox.findViewById(R.id.view_zero_state_recycler);
        // The row is named by the part of its text that quotes the post's opening, which sets it
        // apart from the other rows.
        String row = "liked your post \"Anyone up for";

        // the inbox may show the row before its opening marks all read: the row's menu offers the other state
        chooseInRowMenu(rows, row, main.getString(R.string.menu_extension_read), false);
        // From here on each entry must be present, because the state the row is in is now known.
        chooseInRowMenu(rows, row, main.getString(R.string.menu_extension_unread), true);
        // The read state is checked on the backend's group record, not on the row's look.
        assertTrue(AppRunner.until(() -> !inboxGroup("Anyone up for").get("read").getAsBoolean(), 20000));
        chooseInRowMenu(rows, row, main.getString(R.string.menu_extension_read), true);
        assertTrue(AppRunner.until(() -> inboxGroup("Anyone up for").get("read").getAsBoolean(), 20000));
        // a read row's menu still leads to its post
        chooseInRowMenu(rows, row, main.getString(R.string.menu_extension_root), true);
        assertTrue(app.settle(main, PostViewActivity.class, 1000, 20000) instanceof PostViewActivity);
        // back must return the same main activity, so rows and inbox still point at live views.
        assertSame(main, app.back());
        chooseInRowMenu(rows, row, main.getString(R.string.menu_extension_delete), true);
        assertTrue(AppRunner.until(() -> AppRunner.withText(inbox, row) == null, 20000));
        // After the delete the backend no longer lists the group, so inboxGroup falls through to
        // null.
        assertNull(inboxGroup("Anyone up for"));
        // Only the like group is gone: the comment row on the same inbox stays.
        assertNotNull(AppRunner.withText(inbox, "commented on your post"));
    }

    @Test
    public void nameAndSocialHandlesAreSaved() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "cora");
        main.findViewById(R.id.view_tab_bar_user).performClick();
        app.settle(main, null, 1000, 10000);
        main.findViewById(R.id.view_user_header_edit_button).performClick();
        Activity edit = app.settle(main, EditProfileActivity.class, 1500, 30000);
        EditText name = edit.findViewById(R.id.activity_edit_profile_name_input);
        View save = edit.findViewById(R.id.activity_edit_profile_save);
        // an empty name can't be saved
        name.setText("");
        assertTrue(AppRunner.until(() -> !save.isEnabled(), 5000));
        name.setText("Cora Lens");
        // Save turns on again for a valid name, so its state follows the field both ways.
        assertTrue(AppRunner.until(save::isEnabled, 5000));

        edit.findViewById(R.id.activity_edit_profile_social_accounts_link).performClick();
        Activity social = app.settle(edit, SocialAccountsActivity.class, 1500, 30000);
        ((EditText) social.findViewById(R.id.activity_social_accounts_instagram_input)).setText("coralens");
        ((EditText) social.findViewById(R.id.activity_social_accounts_twitter_input)).setText("cora_shoots");
        social.findViewById(R.id.activity_social_accounts_save).performClick();
        // Saving the handles closes that screen; the test waits for it to finish before going
        // back.
        assertTrue(AppRunner.until(social::isFinishing, 20000));
        app.back();
        // The profile is saved only after the handles were saved on their own screen, and the
        // check below expects all three values stored.
        save.performClick();
        assertTrue(AppRunner.until(edit::isFinishing, 20000));
        app.back();

        // users/me returns the record of the account that calls it, so this reads what the server
        // stored for cora.
        JsonObject cora = api("cora", "users/me").getAsJsonObject();
        assertEquals("Cora Lens", cora.get("name").getAsString());
        assertEquals("coralens", cora.get("instagram").getAsString());
        assertEquals("cora_shoots", cora.get("twitter").getAsString());
        TextView header = main.findViewById(R.id.view_user_header_name);
        // The header on the main activity, still alive behind the closed screens, must show the
        // new name too.
        assertTrue(AppRunner.until(() -> header.getText().toString().contains("Cora Lens"), 20000));
    }

    /** ben's inbox group of likes on his post that starts with {@code body}, as the backend holds it, or null. */
    private static JsonObject inboxGroup(String body) {
        for (JsonElement group : quietly(() -> api("ben", "activity_groups")).getAsJsonArray()) {
            // Only the first of the group's latest activities is read, so a group must hold at
            // least one.
            JsonObject activity = group.getAsJsonObject().getAsJsonArray("latest_activities").get(0).getAsJsonObject();
            // The key and the body prefix must both match, so a comment group on the same post is
            // not taken.
            if (group.getAsJsonObject().get("key").getAsString().equals("like.create")
                    && activity.getAsJsonObject("recipient").getAsJsonObject("post").get("body").getAsString().startsWith(body)) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean follows(String follower, String username) {
        // Only the presence of the follow field is tested, not its value.
        return quietly(() -> api(follower, "users/" + username)).getAsJsonObject().has("follow");
    }

    private static JsonElement quietly(java.util.concurrent.Callable<JsonElement> request) {
        try {
            return request.call();
        } catch (Exception e) {
            // The cause is kept, and a failed request fails the test instead of reading as a false
            // condition.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the menu of the inbox row that holds {@code row} and chooses its entry {@code entry}, which it may lack unless {@code required}. */
    private static void chooseInRowMenu(RecyclerView rows, String row, String entry, boolean required) throws InterruptedException {
        View found = AppRunner.withText(rows, row);
        // Climbing from the matched text to the RecyclerView's direct child gives the whole row,
        // whose menu button is then the one found.
        while (found.getParent() != rows) {
            found = (View) found.getParent();
        }
        found.findViewById(R.id.view_activity_action_view_menu).performClick();
        // A condition that never holds makes until a pause of its full timeout, here to let the
        // menu dialog open.
        AppRunner.until(() -> false, 300);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu's entries lie in a ListView somewhere in the dialog's window, which findList
        // finds.
        ListView list = findList(menu.getWindow().getDecorView());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.withText(list.getChildAt(i), entry) != null) {
                // performItemClick runs the list's item listener as a tap on that row would, with
                // its position and id.
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                // A longer pause lets the chosen action reach the backend and the inbox refresh
                // before the caller's next step.
                AppRunner.until(() -> false, 1500);
                return;
            }
        }
        // Reached only when no entry matched: a required entry fails with the entries listed;
        // otherwise the unused menu is closed so it does not cover the next step.
        assertFalse("no entry " + entry + " in " + AppRunner.texts(list), required);
        menu.dismiss();
    }

    /**
     * Depth-first search in child order: the first ListView found wins, and null comes back if the
     * tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
