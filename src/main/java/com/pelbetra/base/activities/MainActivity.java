/*
 * Hosts the signed-in main screen: a four-page pager driven by a tab bar, a post creation menu
 * reached from a fifth tab with no page, and two drawers holding a slide menu and conversations.
 * All setup runs in onCreate only when isAuthorized() holds, so views and helpers stay null
 * otherwise. Tab selections map to pager positions, and successful post creation refreshes the
 * feed. Drawer callbacks shift the content, mark tips as seen and log events through the
 * presenter. Back presses close drawers and the menu before switching tabs or leaving.
 */
package com.pelbetra.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ViewPagerAdapter;
import com.pelbetra.base.contracts.MainContract;
import com.pelbetra.base.fragments.ActivityTabFragment;
import com.pelbetra.base.fragments.ConversationsFragment;
import com.pelbetra.base.fragments.DiscoverHostFragment;
import com.pelbetra.base.fragments.FeedFragment;
import com.pelbetra.base.fragments.SlideMenuFragment;
import com.pelbetra.base.fragments.UserFragment;
import com.pelbetra.base.listeners.DrawerListener;
import com.pelbetra.base.modals.Modal;
import com.pelbetra.base.modals.NotificationsModal;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.tiptool.TipTool;
import com.pelbetra.base.views.PostCreationMenu;
import com.pelbetra.base.views.StaticViewPager;
import com.pelbetra.base.views.TabBarView;
import com.pelbetra.base.views.animations.ProgressAnimationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MainActivity extends InjectedActivity<MainContract.Presenter>
  implements SlideMenuFragment.SlideMenuListener,
            MainContract.View,
            DrawerListener,
            DrawerLayout.DrawerListener,
            PostCreationMenu.OnInteractionListener,
            TabBarView.TabBarListener {

  @BindView (R.id.activity_main_drawer_layout)
  protected DrawerLayout drawer;

  @BindView(R.id.activity_main_view_pager)
  protected StaticViewPager viewPager;

  @BindView(R.id.activity_main_tab_bar_view)
  protected TabBarView tabBarView;

  @BindView(R.id.activity_main_post_creation_view)
  protected PostCreationMenu postCreationMenu;

  @BindView(R.id.activity_main_main_content)
  protected CoordinatorLayout mainContent;

  protected SlideMenuFragment slideMenuFragment;
  protected ConversationsFragment conversationsFragment;

  protected ViewPagerAdapter adapter;
  protected ProgressAnimationView progressBar;

  @Inject
  TipTool tipTool;

  // REQUEST CODES
  protected static final int REQUEST_CODE_CREATE = 1001;

  /**
   * Positions follow the order of the addFragment calls in setUpViewPager; getViewPagerIndexForTab
   * maps tab ids onto them.
   */
  private static final int POSITION_FEED = 0;
  private static final int POSITION_DISCOVER = 1;
  private static final int POSITION_ACTIVITY = 2;
  private static final int POSITION_PROFILE = 3;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When this is false, nothing is bound or injected, so drawer, tabBarView, postCreationMenu
    // and progressBar stay null; onBackPressed and onDestroy check for that.
    if (isAuthorized()) {
      setContentView(R.layout.activity_main);
      ButterKnife.bind(this);
      getViewComponent().inject(this);

      // Injection must come before this and the setup calls below, which read the presenter's
      // cached user, community and upload manager.
      presenter.onViewAttached(this);

      setUpViewPager();
      setUpTabBar();
      setUpPostCreationMenu();
      setUpProgressBar();
      setUpDrawer();

      tipTool.showFor(this, mainContent, true);

      presenter.listenForChanges();
    }
  }

  @Override public void onDestroy() {
    // Ends the upload-manager subscription made in setUpProgressBar; the bar is null when setup
    // never ran.
    if (progressBar != null) { progressBar.unsubscribe(); }
    super.onDestroy();
  }

  @Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_CREATE:
        if (resultCode == Activity.RESULT_OK) {
          // The cast assumes the item at POSITION_FEED is the FeedFragment added first in
          // setUpViewPager.
          FeedFragment feedFragment = (FeedFragment) adapter.getItem(POSITION_FEED);
          feedFragment.onRefresh();
        }
        break;
    }
  }

  @Override public void onBackPressed() {
    // An open drawer is closed first, then a showing post menu is hidden; only after that do tabs
    // apply. Only the feed tab or an unknown tab lets the activity close.
    if (drawer != null) {
      if (drawer.isDrawerOpen(Gravity.END)) {
        drawer.closeDrawer(Gravity.END);
        return;
      } else if (drawer.isDrawerOpen(Gravity.START)) {
        drawer.closeDrawer(Gravity.START);
        return;
      }
    }

    if (postCreationMenu != null && postCreationMenu.isShowing()) {
      postCreationMenu.hide();
      return;
    }

    if (tabBarView != null) {
      switch (tabBarView.getCurrentTab()) {
        case TabBarView.TAB_FEED:
          super.onBackPressed();
          break;
        // Discover, activity and profile tabs go back to the feed
        case TabBarView.TAB_DISCOVER:
        case TabBarView.TAB_ACTIVITY:
        case TabBarView.TAB_PROFILE:
          tabBarView.onFeedClick();
          break;
        // Create tab
        case TabBarView.TAB_CREATE:
          if (postCreationMenu != null) { postCreationMenu.hide(); }
          break;
        default:
          super.onBackPressed();
          break;
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override public List<Modal> getModals() {
    // Extends the base list with the notifications modal, so the list returned by super must
    // accept add.
    List<Modal> modals = super.getModals();
    modals.add(new NotificationsModal(this));
    return modals;
  }

  /**
   * MainContract.View methods
   */

  @Override public void onActivityIndicatorUpdated(int count) {
    tabBarView.drawActivityCount(count);
  }

  /**
   * PostCreationMenu.OnInteractionListener methods
   */

  @Override public void onPostToolStateChange(boolean isShowing) {
    if (!isShowing) { tabBarView.drawLastTab(); }
  }

  @Override public void onPostToolSelected(String postType) {
    // A live post opens the streamer directly, without a result. Every other type starts for
    // REQUEST_CODE_CREATE, so a successful post refreshes the feed in onActivityResult. postType
    // must not be null, and the attempt is logged either way.
    if (postType.equals("live")) {
      startActivity(IntentFactory.liveStreamer(this, "", ""));
    } else {
      startActivityForResult(IntentFactory.create(this, postType), REQUEST_CODE_CREATE);
    }
    trackPostAttempt(postType);
  }

  /*
   * TabBarView.TabBarListener methods
   */
  
  @Override public void onTabSelected(int tab) {
    // Drawers can be opened only on the feed tab; every other tab locks them closed.
    drawer.setDrawerLockMode(tab == TabBarView.TAB_FEED ? DrawerLayout.LOCK_MODE_UNLOCKED :
      DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    postCreationMenu.hide();

    // The create tab has no page
    if (tab != TabBarView.TAB_CREATE) {
      int page = getViewPagerIndexForTab(tab);
      // Reselecting the feed while it is shown scrolls it to the top. For example, with the
      // current item at 0, TAB_FEED maps to 0, so scrollToTop runs before setCurrentItem(0,
      // false).
      if (page == POSITION_FEED) {
        if (viewPager.getCurrentItem() == page) {
          FeedFragment feedFragment = (FeedFragment) adapter.getItem(POSITION_FEED);
          feedFragment.scrollToTop();
        }
      }
      // Passing false switches pages without the slide animation.
      viewPager.setCurrentItem(page, false);

      trackTabSelected(page);
    }
  }

  @Override public void onTabLongSelected(int tab) {
    // Long press on the profile tab
    if (tab == TabBarView.TAB_PROFILE) {
      tipTool.markAsSeen(getString(R.string.tip_main_activity_profile));
      startActivity(IntentFactory.accountPicker(this));
    }
  }

  @Override public void onTabCreateSelected() {
    postCreationMenu.show();
    tipTool.markAsSeen(getString(R.string.tip_main_activity_create));
  }

  public void setTabBarExpanded(boolean expanded) {
    if (tabBarView != null) {
      tabBarView.drawTabBar(expanded);
    }
  }

  /**
   * DrawerListener
   */

  @Override public void drawerVisibility(boolean isOpen, int gravity){
    if (isOpen) {
      drawer.openDrawer(gravity, true);
    } else {
      drawer.closeDrawer(gravity, true);
    }
  }

  @Override public void onProfileClicked(){
    tabBarView.onProfileClick();
  }

  /*
   * DrawerLayout.DrawerListener methods
   */

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    // These defaults cover any other drawer view: no shift, no elevation and a black scrim.
    int translationMultiplier = 0;
    int drawerElevation = 0;
    int scrimColor = R.color.black;

    if (drawerView.getId() == R.id.activity_main_menu_container) {
      translationMultiplier = 1;
      drawerElevation = 5;
      scrimColor = R.color.menu_slide_alpha;
    } else if (drawerView.getId() == R.id.activity_main_dms_container) {
      scrimColor = R.color.clear_transparent;
      translationMultiplier = -1;
    }

    // Content follows the drawer edge. A 300 px menu drawer at offset 0.5 moves it 150 px right
    // with multiplier 1, while the conversations drawer moves it left with -1.
    float translationX = drawerView.getWidth() * slideOffset * translationMultiplier;
    mainContent.setTranslationX(translationX);
    drawer.setScrimColor(ContextCompat.getColor(this, scrimColor));
    drawer.setDrawerElevation(drawerElevation);
    // bringChildToFront reorders the drawer's children so the sliding drawer draws on top, and
    // requestLayout makes the new order take effect.
    drawer.bringChildToFront(drawerView);
    drawer.requestLayout();
  }

  @Override public void onDrawerOpened(View drawerView) {
    // Opening the menu drawer marks the slideout tip as seen, reloads the menu and shows its tips.
    // Opening the conversations drawer resets the chat notification count through the presenter.
    if (drawerView.getId() == R.id.activity_main_menu_container) {
      tipTool.markAsSeen(getString(R.string.tip_feed_fragment_slideout));

      if (slideMenuFragment != null) {
        slideMenuFragment.reload();
        slideMenuFragment.showTips();
      }
      presenter.logEvent("slideout_opened");
    } else if (drawerView.getId() == R.id.activity_main_dms_container) {
      presenter.resetChatNotificationCount();
      presenter.logEvent("messages_viewed");
    }
  }
  @Override public void onDrawerClosed(View drawerView) { /* Stub */ }
  @Override public void onDrawerStateChanged(int newState) { /* Stub */ }

  /**
   * Protected methods
   */

  protected void setUpViewPager() {
    adapter = new ViewPagerAdapter(getSupportFragmentManager());
    adapter.addFragment(FeedFragment.Companion.newInstance(), "");
    adapter.addFragment(DiscoverHostFragment.newInstance(), "");
    adapter.addFragment(ActivityTabFragment.newInstance(), "");
    // The cached user must be non-null here, since its id is read directly.
    adapter.addFragment(UserFragment.newInstance(presenter.getCachedUser().id), "");

    viewPager.setAdapter(adapter);
    // Keeps every page's fragment attached while another is shown, so tab switches don't rebuild
    // pages.
    viewPager.setOffscreenPageLimit(adapter.getCount());
    viewPager.setCurrentItem(POSITION_FEED);
  }

  protected void setUpTabBar() {
    tabBarView.setCurrentTab(TabBarView.TAB_FEED);
    tabBarView.setListener(this);
    tabBarView.setUser(presenter.getCachedUser());
    tabBarView.setAccentColor(presenter.getCachedCommunity().getAccentColor());
    tabBarView.drawColorFilter(tabBarView.getCurrentTab());
  }

  protected void setUpPostCreationMenu() {
    postCreationMenu.setUp(presenter.getCachedCommunity(), this);
  }

  protected void setUpProgressBar() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.BOTTOM;

    // The null check stops a repeated call from adding a second bar and a second subscription.
    if (progressBar == null) {
      progressBar = new ProgressAnimationView(this);
      progressBar.subscribe(presenter.getUploadManager());
      addContentView(progressBar, params);
    }
  }

  protected void setUpDrawer() {
    drawer.addDrawerListener(this);

    // The containers these fragments go into are the same views whose ids the drawer callbacks
    // test.
    slideMenuFragment = SlideMenuFragment.newInstance(presenter.getCachedUser().id);
    conversationsFragment = ConversationsFragment.newInstance();

    FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
    manager.add(R.id.activity_main_menu_container, slideMenuFragment);
    manager.add(R.id.activity_main_dms_container, conversationsFragment);
    manager.commit();
  }

  /**
   * Private methods
   */

  private static int getViewPagerIndexForTab(int tab) {
    switch (tab) {
      case TabBarView.TAB_FEED: return POSITION_FEED;
      case TabBarView.TAB_DISCOVER: return POSITION_DISCOVER;
      case TabBarView.TAB_ACTIVITY: return POSITION_ACTIVITY;
      case TabBarView.TAB_PROFILE: return POSITION_PROFILE;
      // onTabSelected never passes TAB_CREATE, which has no page; any unmapped id throws.
      default: throw new IllegalArgumentException("Tab " + tab + " has no corresponding page");
    }
  }

  private void trackTabSelected(int viewPagerIndex) {
    String eventName;
    switch (viewPagerIndex) {
      case POSITION_FEED:
        eventName = "feed_viewed";
        break;
      case POSITION_ACTIVITY:
        eventName = "activities_viewed";
        break;
      case POSITION_PROFILE:
        eventName = "profile_viewed";
        break;
      case POSITION_DISCOVER:
        eventName = "discover_viewed";
        break;
      default:
        // An unmatched index logs nothing.
        eventName = null;
    }

    if (eventName != null) {
      presenter.logEvent(eventName, null);
    }
  }

  private void trackPostAttempt(String postType) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("post_type", postType);
    parameters.put("origin", "main");
    presenter.logEvent("post_create_attempt", parameters);
  }
}
