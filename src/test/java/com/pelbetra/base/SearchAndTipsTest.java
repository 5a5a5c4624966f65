package com.pelbetra.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.pelbetra.base.activities.HashtagActivity;
import com.pelbetra.base.activities.SearchActivity;
import com.pelbetra.base.client.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search's tag and group rows, a tag's page opened from its row; the main screen's first tip. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndTipsTest extends AgainstBackend {

    @Test
    public void tagRowOpensItsPageAndGroupRowsShowNoPremiumForFreeGroups() throws Exception {
        AppRunner app = new AppRunner();
        Activity main = signIn(app, "ben");
        main.findViewById(R.id.view_tab_bar_discover).performClick();
        app.settle(main, null, 1000, 10000);
        main.findViewById(R.id.fragment_discover_host_search).performClick();
        Activity search = app.settle(main, SearchActivity.class, 1500, 30000);
        View screen = search.getWindow().getDecorView();
        TabLayout tabs = search.findViewById(R.id.activity_search_tabs);
        EditText query = search.findViewById(R.id.activity_search_search_text);

        query.setText("wood");
        tabs.getTabAt(SearchActivity.Tab.GROUP.getValue()).select();
        // the list of all groups, where the paid Print Club shows its Premium, narrows to Woodshop
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, "Members-only workshop talk.") != null && AppRunner.withText(screen, "Print Club") == null, 10000));
        assertNull(AppRunner.withText(screen, "Premium"));

        // a word that no tag holds lists no tag
        query.setText("zzz");
        tabs.getTabAt(SearchActivity.Tab.TAG.getValue()).select();
        app.settle(search, null, 1500, 10000);
        assertNull(AppRunner.withText(screen, "#"));

        query.setText("photo");
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, "#photography") != null, 10000));
        // a tap on the row's text lands on the row
        ((View) AppRunner.withText(screen, "#photography").getParent()).performClick();
        Activity tag = app.settle(search, HashtagActivity.class, 1000, 20000);
        View posts = tag.findViewById(R.id.activity_hashtag_zero_state_layout);
        assertTrue(AppRunner.until(() -> AppRunner.withText(posts, "Anyone up for a photo walk") != null, 20000));
    }

    @Test
    public void slideOutTipShowsAfterSignInAndATapStoresIt() throws Exception {
        Activity main = signIn(new AppRunner(), "ben");
        View screen = main.getWindow().getDecorView();
        String id = main.getString(R.string.tip_feed_fragment_slideout);
        // the first tip of the main screen's tree: the feed's menu button, before the tab bar's create button
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, "Swipe right to open the menu.") != null, 30000));
        assertFalse(new Preferences(main).getDismissedTooltipIds().contains(id));

        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
        }
        assertTrue(AppRunner.until(() -> AppRunner.withText(screen, "Swipe right to open the menu.") == null, 5000));
        assertTrue(new Preferences(main).getDismissedTooltipIds().contains(id));
    }
}
