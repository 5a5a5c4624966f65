/*
 * Wraps the activity_group_view_main layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child and calls the private constructor only when
 * every one is found. The root must be a CoordinatorLayout and is held twice, as rootView for
 * getRoot and as activityGroupViewMainContainer. A missing child stops binding with a
 * NullPointerException that names the first absent id, so bind never returns a half-filled
 * binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;

public final class ActivityGroupViewMainBinding implements ViewBinding {
  /**
   * Same object as activityGroupViewMainContainer; getRoot returns it to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityGroupViewAppbarLayout;

  @NonNull
  public final TextView activityGroupViewGroupInfo;

  @NonNull
  public final TextView activityGroupViewGroupName;

  @NonNull
  public final CoordinatorLayout activityGroupViewMainContainer;

  @NonNull
  public final RelativeLayout activityGroupViewNameLayout;

  @NonNull
  public final View activityGroupViewShadow;

  @NonNull
  public final SmartTabLayout activityGroupViewTabLayout;

  @NonNull
  public final CollapsingToolbarLayout activityGroupViewToolbarLayout;

  @NonNull
  public final ImageButton activityGroupViewToolbarMenu;

  @NonNull
  public final LanteniaViewPager activityGroupViewViewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityGroupViewMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityGroupViewAppbarLayout,
      @NonNull TextView activityGroupViewGroupInfo,
      @NonNull TextView activityGroupViewGroupName,
      @NonNull CoordinatorLayout activityGroupViewMainContainer,
      @NonNull RelativeLayout activityGroupViewNameLayout, @NonNull View activityGroupViewShadow,
      @NonNull SmartTabLayout activityGroupViewTabLayout,
      @NonNull CollapsingToolbarLayout activityGroupViewToolbarLayout,
      @NonNull ImageButton activityGroupViewToolbarMenu,
      @NonNull LanteniaViewPager activityGroupViewViewPager) {
    this.rootView = rootView;
    this.activityGroupViewAppbarLayout = activityGroupViewAppbarLayout;
    this.activityGroupViewGroupInfo = activityGroupViewGroupInfo;
    this.activityGroupViewGroupName = activityGroupViewGroupName;
    this.activityGroupViewMainContainer = activityGroupViewMainContainer;
    this.activityGroupViewNameLayout = activityGroupViewNameLayout;
    this.activityGroupViewShadow = activityGroupViewShadow;
    this.activityGroupViewTabLayout = activityGroupViewTabLayout;
    this.activityGroupViewToolbarLayout = activityGroupViewToolbarLayout;
    this.activityGroupViewToolbarMenu = activityGroupViewToolbarMenu;
    this.activityGroupViewViewPager = activityGroupViewViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater still uses parent to build layout params but
    // returns the root itself rather than the parent. If attachToParent is true and parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_group_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupViewMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still set to that lookup's id, which
    // skips the return and reaches the throw below. Lookups run in field order, so only the first
    // missing view is named.
    missingId: {
      id = R.id.activity_group_view_appbar_layout;
      AppBarLayout activityGroupViewAppbarLayout = rootView.findViewById(id);
      if (activityGroupViewAppbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_group_view_group_info;
      TextView activityGroupViewGroupInfo = rootView.findViewById(id);
      if (activityGroupViewGroupInfo == null) {
        break missingId;
      }

      id = R.id.activity_group_view_group_name;
      TextView activityGroupViewGroupName = rootView.findViewById(id);
      if (activityGroupViewGroupName == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup and can't be missing. The
      // cast throws ClassCastException if the layout's root is another type.
      CoordinatorLayout activityGroupViewMainContainer = (CoordinatorLayout) rootView;

      id = R.id.activity_group_view_name_layout;
      RelativeLayout activityGroupViewNameLayout = rootView.findViewById(id);
      if (activityGroupViewNameLayout == null) {
        break missingId;
      }

      id = R.id.activity_group_view_shadow;
      View activityGroupViewShadow = rootView.findViewById(id);
      if (activityGroupViewShadow == null) {
        break missingId;
      }

      id = R.id.activity_group_view_tab_layout;
      SmartTabLayout activityGroupViewTabLayout = rootView.findViewById(id);
      if (activityGroupViewTabLayout == null) {
        break missingId;
      }

      id = R.id.activity_group_view_toolbar_layout;
      CollapsingToolbarLayout activityGroupViewToolbarLayout = rootView.findViewById(id);
      if (activityGroupViewToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_group_view_toolbar_menu;
      ImageButton activityGroupViewToolbarMenu = rootView.findViewById(id);
      if (activityGroupViewToolbarMenu == null) {
        break missingId;
      }

      id = R.id.activity_group_view_view_pager;
      LanteniaViewPager activityGroupViewViewPager = rootView.findViewById(id);
      if (activityGroupViewViewPager == null) {
        break missingId;
      }

      return new ActivityGroupViewMainBinding((CoordinatorLayout) rootView,
          activityGroupViewAppbarLayout, activityGroupViewGroupInfo, activityGroupViewGroupName,
          activityGroupViewMainContainer, activityGroupViewNameLayout, activityGroupViewShadow,
          activityGroupViewTabLayout, activityGroupViewToolbarLayout, activityGroupViewToolbarMenu,
          activityGroupViewViewPager);
    }
    // Example: if the app bar and group info are found but group_name is absent, id here is
    // R.id.activity_group_view_group_name. The message then ends with that id's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
