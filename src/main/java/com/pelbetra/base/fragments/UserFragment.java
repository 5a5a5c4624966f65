/*
 * Shows one user's profile. onCreateView injects dependencies, hands the user id from the
 * arguments to the presenter and asks it to load the user. When the presenter calls onUserLoaded,
 * the fragment fills the header, the detail overlay and a three-page tab pager. Taps on the
 * header, the overlay and the user menu arrive as listener callbacks; each either opens another
 * screen through IntentFactory or is passed to the presenter, whose results come back through
 * onFollowed, onSubscribeToNotifications and onError. An app bar offset listener swaps the detail
 * overlay in and out as the header collapses, and each page change re-fades the tab labels and
 * logs a tab event.
 */
package com.pelbetra.base.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.adapters.ViewPagerAdapter;
import com.pelbetra.base.contracts.UserContract;
import com.pelbetra.base.extensions.UserMenuExtension;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.ResponseError;
import com.pelbetra.base.models.User;
import com.pelbetra.base.utils.AndroidUtils;
import com.pelbetra.base.utils.IntentFactory;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.utils.tiptool.TipTool;
import com.pelbetra.base.views.HoneyToast;
import com.pelbetra.base.views.UserHeaderView;
import com.pelbetra.base.views.animations.UserDetailAnimationView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserFragment extends InjectedFragment<UserContract.Presenter>
    implements UserContract.View,
    UserHeaderView.Listener,
    ViewPager.OnPageChangeListener,
    SmartTabLayout.TabProvider,
    UserDetailAnimationView.DetailActionsListener,
    UserMenuExtension.OnMenuClickListener {
  /**
   * Argument key for the user id. newInstance writes it; onCreateView, the follow-list handlers
   * and setupTabLayout read it.
   */
  private static final String EXTRA_USER_ID = "extra_user_id";

  /**
   * Number of pager pages. drawTabItems and the guard in setupTabLayout both rely on it matching
   * the three fragments added there.
   */
  private static final int SECTION_COUNT = 3;

  /**
   * Bind views
   */
  @BindView(R.id.fragment_user_progress_view) protected RelativeLayout progressView;
  @BindView(R.id.fragment_user_app_bar_layout) protected AppBarLayout appBarLayout;
  @BindView(R.id.fragment_user_header) protected UserHeaderView userHeaderView;
  @BindView(R.id.fragment_user_detail_view) protected UserDetailAnimationView userDetailView;
  @BindView(R.id.fragment_user_smart_tab) protected SmartTabLayout tabLayout;
  @BindView(R.id.fragment_user_shadow) protected View shadowView;
  @BindView(R.id.fragment_user_view_pager) protected ViewPager viewPager;

  /**
   * Utils
   */
  @Inject TipTool tipTool;

  /**
   * Variables
   */
  protected ViewPagerAdapter adapter;

  /**
   * Builds the fragment with the user id stored in its arguments. The other methods read the id
   * from there, not from a field, so it is still present when Android recreates the fragment from
   * those arguments.
   */
  public static UserFragment newInstance(String userId) {
    UserFragment fragment = new UserFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_USER_ID, userId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Views must be bound before injection, and injection must happen before the presenter calls,
   * because onViewAttached and loadUser use the injected presenter and onUserLoaded touches the
   * bound views. getArguments() is not null-checked here, so the fragment has to be created
   * through newInstance.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate Layout
    View layout = inflater.inflate(R.layout.fragment_user, container, false);
    ButterKnife.bind(this, layout);

    // Setup dependencies
    getViewComponent().inject(this);

    // Subscribe and load
    presenter.onViewAttached(this, getArguments().getString(EXTRA_USER_ID));
    presenter.loadUser();

    return layout;
  }

  /**
   * Hides the progress view and gives the user and the community accent colour to both the header
   * and the detail overlay. It then adds the app bar listener and builds the tabs. The header tip
   * appears only when user.isCurrent reports false.
   */
  @Override public void onUserLoaded(User user) {
    Community community = presenter.getCommunity();
    // Update visibility
    progressView.setVisibility(View.GONE);
    // Setup views
    userHeaderView.setListener(this);
    userHeaderView.setUser(user);
    userHeaderView.setAccentColor(community.getAccentColor());
    userDetailView.setListener(this);
    userDetailView.setUser(user);
    userDetailView.setAccentColor(community.getAccentColor());
    setupAppBarLayout();
    setupTabLayout(community, user.isCurrent(getContext()));

    if (!user.isCurrent(getContext())) {
      // Tips
      tipTool.showFor(getContext(), userHeaderView, false);
    }
  }

  /**
   * Gives the new user state to both the header's follow control and the detail overlay, so the
   * two stay consistent.
   */
  @Override public void onFollowed(User user) {
    userHeaderView.setFollow(user);
    userDetailView.setUser(user);
  }

  /**
   * Flips the header's notification state and shows an on/off toast at the top in the community
   * accent colour. It also marks the post-notification tip as seen.
   */
  @Override public void onSubscribeToNotifications(boolean subscribed) {
    userHeaderView.setNotifications(subscribed);

    // Show the toast message
    HoneyToast.makeText(this, subscribed ? R.string.post_notifications_on : R.string.post_notifications_off)
        .withGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
        .withBackgroundColor(presenter.getCommunity().getAccentColor())
        .withShadow(true)
        .show();

    // Mark the tip as seen
    tipTool.markAsSeen(getString(R.string.tip_user_header_post_notification));
  }

  /**
   * If the parsed error has an empty "user" entry, it goes to the base handling. Any other error
   * opens an error activity and finishes the host activity.
   */
  @Override public void onError(Throwable e) {
    ResponseError error = ResponseError.parse(e);
    if (TextUtils.isEmpty(error.get("user"))) {
      super.onError(e);
    } else {
      startActivity(IntentFactory.error(getContext(),
          getString(R.string.activity_error_user_title),
          getString(R.string.activity_error_user_detail)));
      getActivity().finish();
    }
  }

  /**
   * UI Fragment
   */

  @Override public void following() {
    // Arguments and context are null-checked, so a tap while the fragment is detached does
    // nothing. The follow list opens for the id passed to newInstance.
    if (getArguments() != null && getContext() != null) {
      String userId = getArguments().getString(EXTRA_USER_ID);
      startActivity(IntentFactory.following(getContext(), userId));
    }
  }

  @Override public void followers() {
    if (getArguments() != null && getContext() != null) {
      String userId = getArguments().getString(EXTRA_USER_ID);
      startActivity(IntentFactory.followers(getContext(), userId));
    }
  }

  /**
   * The user argument is not passed on; the presenter is called with no arguments.
   */
  @Override public void follow(User user) {
    presenter.followUser();
  }

  @Override public void subscribeNotification(User user) {
    presenter.subscribeToUserNotifications();
  }

  @Override public void chat(User user) {
    if (getContext() != null) {
      startActivity(IntentFactory.chat(getContext(), Collections.singletonList(user.getId())));
    }
  }

  @Override public void menu(User user, View anchor) {
    if (getContext() != null) {
      UserMenuExtension.showUserMenu(getContext(), user, user.isCurrent(getContext()), this).show();
    }
  }

  @Override public void edit() {
    startActivity(IntentFactory.editProfile(getContext()));
  }

  @Override public void settings() {
    if (getContext() != null) {
      startActivity(IntentFactory.settings(getContext()));
    }
  }

  /**
   * Starts with an empty options bundle. On Lollipop or later, with an attached activity, it uses
   * instead a shared-element transition that pairs the tapped icon with the transition_icon_view
   * name.
   */
  @Override public void animateUserIcon(User user, View icon) {
    if (getContext() != null) {
      Bundle animation = new Bundle();
      if (AndroidUtils.canTarget(Build.VERSION_CODES.LOLLIPOP) && getActivity() != null) {
        animation = ActivityOptionsCompat
            .makeSceneTransitionAnimation(getActivity(), icon, getString(R.string.transition_icon_view)).toBundle();
      }
      startActivity(IntentFactory.userIcon(getContext(), user.getIcon().getHighResolution()), animation);
    }
  }

  /**
   * API Extension
   */

  @Override public void logEvent(String eventName, Map<String, Object> map) {
    ((UserContract.Presenter) presenter).logEvent(eventName, map);
  }

  /**
   * UI User Detail
   */

  @Override public void detailFollow(User user) {
    // The detail overlay's follow, edit and icon actions reuse the header handlers, so both entry
    // points behave the same.
    follow(user);
  }

  @Override public void detailEdit(User user) {
    edit();
  }

  @Override public void detailUserIcon(User user, View icon) {
    animateUserIcon(user, icon);
  }

  /**
   * UI User Menu
   */

  @Override public void block(User user) {
    presenter.blockUser(user);
  }

  @Override public void unblock(User user) {
    presenter.unblockUser(user);
  }

  /**
   * UI Tab Layout
   */

  @Override public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
    // Each tab view is inflated from the pagination item layout and shows the adapter's page
    // title; drawTabItems sets its alpha later.
    View tabItemView = LayoutInflater.from(container.getContext())
        .inflate(R.layout.view_pagination_item, container, false);

    TextView textView = tabItemView.findViewById(R.id.view_pagination_item_text);
    textView.setText(adapter.getPageTitle(position));

    return tabItemView;
  }

  /**
   * Re-fades the tab labels to the new page and logs user_tab_viewed with tab_name posts,
   * activities or about for pages 0, 1 and 2. Any other position logs the event with an empty map.
   */
  @Override public void onPageSelected(int position) {
    drawTabItems(position);

    // Log event
    Map<String, Object> event = new HashMap<>();
    switch (position) {
      case 0:
        event.put("tab_name", "posts");
        break;

      case 1:
        event.put("tab_name", "activities");
        break;

      case 2:
        event.put("tab_name", "about");
        break;
    }
    ((UserContract.Presenter) presenter).logEvent("user_tab_viewed", event);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    /* no-op */
  }

  @Override public void onPageScrollStateChanged(int state) {
    /* no-op */
  }

  /**
   * Helpers
   */

  private void setupAppBarLayout() {
    // Runs on every offset change. A zero scroll range is skipped, so the division below never
    // divides by zero.
    appBarLayout.addOnOffsetChangedListener((appBar, verticalOffset) -> {
      if (appBar.getTotalScrollRange() != 0) {
        // Because this is integer division, it is true only at full collapse. With a range of 300,
        // an offset of -300 gives 1, while -299 gives 0 and counts as expanded.
        boolean collapsed = Math.abs(verticalOffset / appBar.getTotalScrollRange()) == 1;

        // Animates the overlay in only while it reports collapsed, and out on any expanded offset.
        // After either, bringToFront keeps it drawn above its siblings.
        if (collapsed && userDetailView.isCollapsed()) {
          userDetailView.animateIn(tabLayout, shadowView);
        } else if (!collapsed) {
          userDetailView.animateOut(tabLayout, shadowView);
        }

        userDetailView.bringToFront();
      }
    });
  }

  private void setupTabLayout(Community community, boolean current) {
    // Skips the rebuild when the pager already has SECTION_COUNT child views, as happens once all
    // three pages are attached. A repeated onUserLoaded then keeps the existing adapter.
    if (viewPager.getChildCount() != SECTION_COUNT) {
      tabLayout.setSelectedIndicatorColors(community.getAccentColor());
      tabLayout.setCustomTabView(this);

      // Read the user id
      String userId = getArguments().getString(EXTRA_USER_ID);

      // Setup the view pager
      adapter = new ViewPagerAdapter(getChildFragmentManager());
      // This page order must match the indices logged in onPageSelected: 0 posts, 1 activity, 2
      // about.
      adapter.addFragment(UserPostsFragment.newInstance(userId, current), getString(R.string.fragment_user_title_posts));
      adapter.addFragment(UserActivityFragment.newInstance(userId), getString(R.string.fragment_user_title_activity));
      adapter.addFragment(UserAboutFragment.newInstance(userId), getString(R.string.fragment_user_title_about));

      // Setup adapter and tab layout
      viewPager.setAdapter(adapter);
      // A limit of 2 keeps both neighbours of any page alive, so with three pages none is
      // destroyed while swiping.
      viewPager.setOffscreenPageLimit(2);
      viewPager.addOnPageChangeListener(this);
      tabLayout.setViewPager(viewPager);

      // Sets the starting state: the first tab opaque, the others dimmed.
      drawTabItems(0);
    }
  }

  /**
   * Dims every tab to 0.1 alpha, then fades the selected one to full alpha over 100 ms. position
   * must be below SECTION_COUNT, because getTabAt is used without a null check.
   */
  private void drawTabItems(int position) {
    // Lower alpha of all items
    for (int i = 0; i < SECTION_COUNT; i++) {
      tabLayout.getTabAt(i)
          .setAlpha(.1f);
    }

    // Change current selected
    tabLayout.getTabAt(position)
        .animate()
        .alpha(1.0f)
        .setDuration(100)
        .start();
  }
}
