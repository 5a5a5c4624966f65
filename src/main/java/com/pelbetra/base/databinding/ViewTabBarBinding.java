/*
 * Binds the tab bar layout under a RelativeLayout root. It holds five image buttons (activity,
 * create, discover, feed, user), a CircleView border, and two LinearLayout containers for the
 * activity bubble and the bottom bar. inflate builds the tree from its layout resource and passes
 * the root to bind. bind resolves the eight children by ID in a fixed order and constructs the
 * binding only when all eight are found. CircleView comes from the shapeofview library, so that
 * dependency must be on the classpath for this class to load.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ViewTabBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton viewTabBarActivity;

  /**
   * A LinearLayout, not a button, so bind expects a layout container under
   * view_tab_bar_activity_bubble. The same holds for the bottom bar below.
   */
  @NonNull
  public final LinearLayout viewTabBarActivityBubble;

  @NonNull
  public final LinearLayout viewTabBarBottomBar;

  @NonNull
  public final AppCompatImageButton viewTabBarCreate;

  @NonNull
  public final AppCompatImageButton viewTabBarDiscover;

  @NonNull
  public final AppCompatImageButton viewTabBarFeed;

  @NonNull
  public final AppCompatImageButton viewTabBarUser;

  /**
   * The view under this ID must be a CircleView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleView viewTabBarUserBorder;

  private ViewTabBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton viewTabBarActivity,
      @NonNull LinearLayout viewTabBarActivityBubble, @NonNull LinearLayout viewTabBarBottomBar,
      @NonNull AppCompatImageButton viewTabBarCreate,
      @NonNull AppCompatImageButton viewTabBarDiscover,
      @NonNull AppCompatImageButton viewTabBarFeed, @NonNull AppCompatImageButton viewTabBarUser,
      @NonNull CircleView viewTabBarUserBorder) {
    this.rootView = rootView;
    this.viewTabBarActivity = viewTabBarActivity;
    this.viewTabBarActivityBubble = viewTabBarActivityBubble;
    this.viewTabBarBottomBar = viewTabBarBottomBar;
    this.viewTabBarCreate = viewTabBarCreate;
    this.viewTabBarDiscover = viewTabBarDiscover;
    this.viewTabBarFeed = viewTabBarFeed;
    this.viewTabBarUser = viewTabBarUser;
    this.viewTabBarUserBorder = viewTabBarUserBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps parent's layout
    // parameters on the root in both cases.
    View root = inflater.inflate(R.layout.view_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabBarBinding bind(@NonNull View rootView) {
    int id;
    // Eight checks run in this order, and a break from any of them carries the current id to the
    // exception. If the feed button is the first one absent, for instance, the message names
    // R.id.view_tab_bar_feed even when the user and border views are also missing.
    missingId: {
      id = R.id.view_tab_bar_activity;
      AppCompatImageButton viewTabBarActivity = rootView.findViewById(id);
      if (viewTabBarActivity == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_activity_bubble;
      LinearLayout viewTabBarActivityBubble = rootView.findViewById(id);
      if (viewTabBarActivityBubble == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_bottom_bar;
      LinearLayout viewTabBarBottomBar = rootView.findViewById(id);
      if (viewTabBarBottomBar == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_create;
      AppCompatImageButton viewTabBarCreate = rootView.findViewById(id);
      if (viewTabBarCreate == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_discover;
      AppCompatImageButton viewTabBarDiscover = rootView.findViewById(id);
      if (viewTabBarDiscover == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_feed;
      AppCompatImageButton viewTabBarFeed = rootView.findViewById(id);
      if (viewTabBarFeed == null) {
        break missingId;
      }

      id = R.id.view_tab_bar_user;
      AppCompatImageButton viewTabBarUser = rootView.findViewById(id);
      if (viewTabBarUser == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eight children were found.
      id = R.id.view_tab_bar_user_border;
      CircleView viewTabBarUserBorder = rootView.findViewById(id);
      if (viewTabBarUserBorder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Five of them share the
      // AppCompatImageButton type, so reordering those would still compile but would put buttons
      // into the wrong fields.
      return new ViewTabBarBinding((RelativeLayout) rootView, viewTabBarActivity,
          viewTabBarActivityBubble, viewTabBarBottomBar, viewTabBarCreate, viewTabBarDiscover,
          viewTabBarFeed, viewTabBarUser, viewTabBarUserBorder);
    }
    // The numeric id is resolved to its resource name through the root's resources, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
