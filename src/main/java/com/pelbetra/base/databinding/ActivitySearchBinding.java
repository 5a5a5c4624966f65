/*
 * Binds the search screen layout, whose root is a CoordinatorLayout, to seven typed view fields:
 * an app bar, a search bar with an icon and an edit text, tabs, a toolbar and a LanteniaViewPager.
 * inflate creates the tree from R.layout.activity_search and may add it to a parent before calling
 * bind. bind looks up each id and throws at the first one that is absent; otherwise it passes
 * every view to the private constructor. Instances hold final references and add no behaviour of
 * their own.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;

/**
 * getRoot returns the CoordinatorLayout itself; the other fields are views that findViewById
 * located within that root.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activitySearchAppBar;

  @NonNull
  public final LinearLayout activitySearchSearchBar;

  @NonNull
  public final ImageView activitySearchSearchIcon;

  @NonNull
  public final AppCompatEditText activitySearchSearchText;

  @NonNull
  public final TabLayout activitySearchTabs;

  @NonNull
  public final Toolbar activitySearchToolbar;

  @NonNull
  public final LanteniaViewPager activitySearchViewPager;

  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activitySearchAppBar, @NonNull LinearLayout activitySearchSearchBar,
      @NonNull ImageView activitySearchSearchIcon,
      @NonNull AppCompatEditText activitySearchSearchText, @NonNull TabLayout activitySearchTabs,
      @NonNull Toolbar activitySearchToolbar, @NonNull LanteniaViewPager activitySearchViewPager) {
    this.rootView = rootView;
    this.activitySearchAppBar = activitySearchAppBar;
    this.activitySearchSearchBar = activitySearchSearchBar;
    this.activitySearchSearchIcon = activitySearchSearchIcon;
    this.activitySearchSearchText = activitySearchSearchText;
    this.activitySearchTabs = activitySearchTabs;
    this.activitySearchToolbar = activitySearchToolbar;
    this.activitySearchViewPager = activitySearchViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent is given and nothing is attached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.activity_search_app_bar;
      AppBarLayout activitySearchAppBar = rootView.findViewById(id);
      if (activitySearchAppBar == null) {
        break missingId;
      }

      id = R.id.activity_search_search_bar;
      LinearLayout activitySearchSearchBar = rootView.findViewById(id);
      if (activitySearchSearchBar == null) {
        break missingId;
      }

      id = R.id.activity_search_search_icon;
      ImageView activitySearchSearchIcon = rootView.findViewById(id);
      if (activitySearchSearchIcon == null) {
        break missingId;
      }

      id = R.id.activity_search_search_text;
      AppCompatEditText activitySearchSearchText = rootView.findViewById(id);
      if (activitySearchSearchText == null) {
        break missingId;
      }

      id = R.id.activity_search_tabs;
      TabLayout activitySearchTabs = rootView.findViewById(id);
      if (activitySearchTabs == null) {
        break missingId;
      }

      id = R.id.activity_search_toolbar;
      Toolbar activitySearchToolbar = rootView.findViewById(id);
      if (activitySearchToolbar == null) {
        break missingId;
      }

      id = R.id.activity_search_view_pager;
      // Because findViewById returns its generic type, a view under this id that is not a
      // LanteniaViewPager fails with ClassCastException here rather than with the missing-view
      // message.
      LanteniaViewPager activitySearchViewPager = rootView.findViewById(id);
      if (activitySearchViewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; this cast is the only place that checks it, and it
      // throws ClassCastException otherwise.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, activitySearchAppBar,
          activitySearchSearchBar, activitySearchSearchIcon, activitySearchSearchText,
          activitySearchTabs, activitySearchToolbar, activitySearchViewPager);
    }
    // If activity_search_tabs is missing but the four views before it were found, id still holds
    // R.id.activity_search_tabs and the message ends in id/activity_search_tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
