/*
 * Binds the main screen layout, whose root is a DrawerLayout, to typed fields for its containers,
 * tab bar, view pager and post creation menu. The inflate overloads and bind all converge on bind,
 * which resolves each child ID in order and throws naming the first missing one. Unlike the other
 * children, the drawer field is not looked up; it is the root itself.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCreationMenu;
import com.pelbetra.base.views.StaticViewPager;
import com.pelbetra.base.views.TabBarView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityMainDmsContainer;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both, so this field and
   * getRoot return one instance.
   */
  @NonNull
  public final DrawerLayout activityMainDrawerLayout;

  @NonNull
  public final CoordinatorLayout activityMainMainContent;

  @NonNull
  public final FrameLayout activityMainMenuContainer;

  @NonNull
  public final PostCreationMenu activityMainPostCreationView;

  @NonNull
  public final TabBarView activityMainTabBarView;

  @NonNull
  public final StaticViewPager activityMainViewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityMainDmsContainer,
      @NonNull DrawerLayout activityMainDrawerLayout,
      @NonNull CoordinatorLayout activityMainMainContent,
      @NonNull FrameLayout activityMainMenuContainer,
      @NonNull PostCreationMenu activityMainPostCreationView,
      @NonNull TabBarView activityMainTabBarView,
      @NonNull StaticViewPager activityMainViewPager) {
    this.rootView = rootView;
    this.activityMainDmsContainer = activityMainDmsContainer;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.activityMainMainContent = activityMainMainContent;
    this.activityMainMenuContainer = activityMainMenuContainer;
    this.activityMainPostCreationView = activityMainPostCreationView;
    this.activityMainTabBarView = activityMainTabBarView;
    this.activityMainViewPager = activityMainViewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater. Attaching, when requested, is done by addView below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.activity_main_dms_container;
      FrameLayout activityMainDmsContainer = (FrameLayout) rootView.findViewById(id);
      if (activityMainDmsContainer == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, and id is left unchanged, so this step
      // can never be reported as missing; a root that is not a DrawerLayout throws
      // ClassCastException here instead.
      DrawerLayout activityMainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.activity_main_main_content;
      CoordinatorLayout activityMainMainContent = (CoordinatorLayout) rootView.findViewById(id);
      if (activityMainMainContent == null) {
        break missingId;
      }

      id = R.id.activity_main_menu_container;
      FrameLayout activityMainMenuContainer = (FrameLayout) rootView.findViewById(id);
      if (activityMainMenuContainer == null) {
        break missingId;
      }

      id = R.id.activity_main_post_creation_view;
      PostCreationMenu activityMainPostCreationView = (PostCreationMenu) rootView.findViewById(id);
      if (activityMainPostCreationView == null) {
        break missingId;
      }

      id = R.id.activity_main_tab_bar_view;
      TabBarView activityMainTabBarView = (TabBarView) rootView.findViewById(id);
      if (activityMainTabBarView == null) {
        break missingId;
      }

      id = R.id.activity_main_view_pager;
      StaticViewPager activityMainViewPager = (StaticViewPager) rootView.findViewById(id);
      if (activityMainViewPager == null) {
        break missingId;
      }

      // Passes the root twice: once, cast again, as rootView, and once as activityMainDrawerLayout
      // from the earlier cast.
      return new ActivityMainBinding((DrawerLayout) rootView, activityMainDmsContainer,
          activityMainDrawerLayout, activityMainMainContent, activityMainMenuContainer,
          activityMainPostCreationView, activityMainTabBarView, activityMainViewPager);
    }
    // Converts id to its resource name, so a missing tab bar yields a message ending in
    // "id/activity_main_tab_bar_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
