/*
 * Exercises a member's group screens against the backend replacement. openGroup signs in and opens
 * the member's first group from the slide menu. findGroup signs in, searches groups and opens the
 * first result, which is either the group page or a paywall. The tests then work the tabs, the
 * member search, the group bio settings, the closed-group application, the paywall and the group
 * chat bar. Each check ends on the visible views and, where something is sent, on what the API
 * then returns.
 */
package com.pelbetra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.activities.GroupJoinActivity;
import com.pelbetra.base.activities.GroupSettingsActivity;
import com.pelbetra.base.activities.GroupViewActivity;
import com.pelbetra.base.activities.PaywallActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.views.ZeroStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A member's groups: the group page and its tabs, the member search, the member's bio in a group, joining a closed group, a paid group's paywall. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends AgainstBackend {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void memberSearchNarrowsAndWidens() throws Exception {
        AppRunner app = new AppRunner();
        // ben is already a member of the group that openGroup opens first, which is why no join
        // button is expected.
        Activity group = openGroup(app, "ben");
        // a member is offered no join
        assertFalse(group.findViewById(R.id.view_group_bottom_bar_join_button).isShown());
        // each tab shows its label and opens its page; the search is on the members' page
        SmartTabLayout tabs = group.findViewById(R.id.activity_group_view_tab_layout);
        ViewPager pager = group.findViewById(R.id.activity_group_view_view_pager);
        // The tab indexes come from GroupViewActivity's page constants, so each tap is checked
        // against the page it should select.
        for (int page : new int[]{GroupViewActivity.PAGE_CHAT, GroupViewActivity.PAGE_FEED, GroupViewActivity.PAGE_MEMBERS}) {
            AppRunner.tap(group, tabs.getTabAt(page).findViewById(R.id.view_pagination_item_text));
            // page is a fresh, effectively final variable on each pass, so the lambda may capture
            // it.
            assertTrue(AppRunner.until(() -> pager.getCurrentItem() == page, 5000));
        }

        EditText search = group.findViewById(R.id.delegate_group_member_search_edit_text);
        RecyclerView members = ((ZeroStateLayout) group.findViewById(R.id.fragment_group_member_zero_state_layout)).getRecyclerView();
        // a name that no member has leaves the search row alone, with its empty state
        search.setText("zzz");
        // settle gives the search time to filter before the list is counted.
        app.settle(group, null, 1500, 10000);
        // The list's first row is the search row itself, so one item means no member matched.
        assertEquals(1, members.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, group.findViewById(R.id.delegate_group_member_search_empty_state).getVisibility());
        // a member's name finds her, no text all three
        for (String[] searched : new String[][]{{"cora", "2", "Cora Verified"}, {"", "4", "Ben Member"}}) {
            search.setText(searched[0]);
            app.settle(group, null, 1500, 10000);
            // The counts include the search row: "cora" gives 2 (search row plus Cora), and an
            // empty search gives 4 (search row plus three members). The searched text is the
            // failure message.
            assertEquals(searched[0], Integer.parseInt(searched[1]), members.getAdapter().getItemCount());
            String rows = AppRunner.texts(members).toString();
            assertTrue(rows, rows.contains(searched[2]));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void tooLongGroupBioDisablesSaveAndTheLastChangeIsSaved() throws Exception {
        AppRunner app = new AppRunner();
        Activity group = openGroup(app, "ben");
        // The settings button in the group page header opens the group settings.
        group.findViewById(R.id.activity_group_view_header_settings).performClick();
        Activity settings = app.settle(group, GroupSettingsActivity.class, 1000, 30000);

        EditText bio = settings.findViewById(R.id.activity_group_settings_bio_text);
        TextView remaining = settings.findViewById(R.id.activity_group_settings_character_count_remaining);
        View save = settings.findViewById(R.id.activity_group_settings_save);
        bio.setText("I shoot rivers at dawn and dusk, mostly on film, and print the good ones in my own darkroom.");
        app.settle(settings, null, 500, 5000);
        // The two texts fix the limit: the long one has 92 characters and shows -2, and the short
        // one has 48 and shows 42. Both give a limit of 90.
        assertEquals("-2", remaining.getText().toString());
        // A negative count keeps save disabled.
        assertFalse(save.isEnabled());

        bio.setText("I shoot rivers at dawn and dusk, mostly on film.");
        app.settle(settings, null, 500, 5000);
        assertEquals("42", remaining.getText().toString());
        assertTrue(save.isEnabled());

        // a last change, saved at once, is the one stored
        bio.setText("Rivers at dawn, on film.");
        // There is no settle before the tap, so the save must carry the text just set.
        AppRunner.tap(settings, save);
        // The stored bio is read back from ben's group_users.
        assertTrue(AppRunner.until(() -> read("ben", "group_users").contains("Rivers at dawn, on film."), 20000));
    }

    @Test
    public void closedGroupsJoinFromTheBottomBarSendsTheApplication() throws Exception {
        AppRunner app = new AppRunner();
        // cora searches "wood", and the first result is a closed group that she has not joined.
        Activity group = findGroup(app, "cora", "wood", GroupViewActivity.class);
        String tabs = AppRunner.texts(group.findViewById(R.id.activity_group_view_tab_layout)).toString();
        // The tab labels are read in layout order, and this group's feed tab is named after it.
        assertEquals("[Wood feed, Chat, Members]", tabs);
        View joinButton = group.findViewById(R.id.view_group_bottom_bar_join_button);
        assertTrue(joinButton.isShown());
        joinButton.performClick();
        Activity join = app.settle(group, GroupJoinActivity.class, 1000, 30000);

        // The join screen's header names the group, here Woodshop.
        assertEquals("Your bio in Woodshop", ((TextView) join.findViewById(R.id.fragment_group_join_profile_header)).getText().toString());
        ((EditText) join.findViewById(R.id.fragment_group_join_application_text)).setText("I restore old hand planes.");
        join.findViewById(R.id.fragment_group_join_submit).performClick();
        assertTrue(AppRunner.until(join::isFinishing, 20000));
        // back returns to the group page, which should now tell of the application.
        app.back();
        // the group page tells of the application, and its join button waits for the review
        assertTrue(AppRunner.until(() -> AppRunner.withText(group.getWindow().getDecorView(), "Your application was submitted.") != null, 20000));
        assertTrue(AppRunner.until(() -> AppRunner.withText(joinButton, "Pending") != null, 20000));
        String groupId = group.getIntent().getStringExtra(GroupViewActivity.EXTRA_GROUP_ID);
        // The backend records cora's membership of the group as pending.
        assertEquals("pending", api("cora", "groups/" + groupId).getAsJsonObject().get("membership").getAsString());
    }

    @Test
    public void paidGroupsPaywallIsClosedOnce() throws Exception {
        AppRunner app = new AppRunner();
        // The "print" search leads to a paid group, so the first screen after the result is the
        // paywall instead of the group page.
        Activity paywall = findGroup(app, "cora", "print", PaywallActivity.class);
        assertTrue(AppRunner.until(() -> AppRunner.withText(paywall.getWindow().getDecorView(), "Close window") != null, 20000));
        // the paywall's own look at the member's permissions changes none of them, so the group opens no second paywall
        AppRunner.withText(paywall.getWindow().getDecorView(), "Close window").performClick();
        // Going back from the closed paywall returns the group page, which is already finishing
        // and opens no second paywall.
        Activity group = app.back();
        assertEquals(GroupViewActivity.class, group.getClass());
        assertTrue(group.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void groupChatMessageIsSentFromTheBar() throws Exception {
        AppRunner app = new AppRunner();
        Activity group = openGroup(app, "ben");
        SmartTabLayout tabs = group.findViewById(R.id.activity_group_view_tab_layout);
        // The chat tab is chosen by its page constant, and only then does the bar show.
        AppRunner.tap(group, tabs.getTabAt(GroupViewActivity.PAGE_CHAT).findViewById(R.id.view_pagination_item_text));
        View bar = group.findViewById(R.id.view_group_bottom_bar_comment_bar);
        assertTrue(AppRunner.until(bar::isShown, 10000));

        TextView input = bar.findViewById(R.id.view_comment_bar_txt_input);
        AppRunner.tap(group, input);
        input.setText("Sawdust at six?");
        AppRunner.tap(group, bar.findViewById(R.id.view_comment_bar_btn_post));
        String groupId = group.getIntent().getStringExtra(GroupViewActivity.EXTRA_GROUP_ID);
        // The group's chat id comes from the API, so its messages can be polled.
        String chatId = api("ben", "groups/" + groupId + "/chat").getAsJsonObject().get("id").getAsString();
        assertTrue(AppRunner.until(() -> read("ben", "chats/" + chatId + "/chat_messages").contains("Sawdust at six?"), 20000));
    }

    /** Signs in and opens the first group that the groups search finds for {@code query}, settling on the {@code expected} screen. */
    private static Activity findGroup(AppRunner app, String username, String query, Class<? extends Activity> expected) throws Exception {
        Activity main = signIn(app, username);
        // The slide menu's groups button opens the search screen.
        main.findViewById(R.id.fragment_slide_menu_btn_groups).performClick();
        Activity search = app.settle(main, SearchActivity.class, 2000, 30000);
        ((EditText) search.findViewById(R.id.activity_search_search_text)).setText(query);
        // settle lets the search results arrive before the first row is clicked.
        app.settle(search, null, 1500, 10000);
        ((RecyclerView) search.findViewById(R.id.view_zero_state_recycler)).getChildAt(0).performClick();
        // The expected screen depends on the group: the group page for an open or closed group,
        // the paywall for a paid one.
        return app.settle(search, expected, 2000, 30000);
    }

    /** Signs in and opens the member's first group from the slide menu. */
    private static Activity openGroup(AppRunner app, String username) throws Exception {
        Activity main = signIn(app, username);
        ((ViewGroup) main.findViewById(R.id.fragment_slide_menu_groups_container)).getChildAt(0).performClick();
        // The first row in the slide menu's groups container is the member's first group.
        return app.settle(main, GroupViewActivity.class, 2000, 30000);
    }
}
