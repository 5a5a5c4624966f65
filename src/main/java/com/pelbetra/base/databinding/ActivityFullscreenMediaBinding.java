/*
 * Holds typed references to the views of the fullscreen media layout. Either inflate overload
 * builds the tree from R.layout.activity_fullscreen_media and passes its root to bind. bind finds
 * each required child by id and then either constructs the binding or throws an error naming the
 * first missing id. The RelativeLayout root is returned by getRoot and is also stored as
 * activityFullscreenMediaRoot, so both name one object.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;

public final class ActivityFullscreenMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityFullscreenMediaClose;

  @NonNull
  public final RelativeLayout activityFullscreenMediaHUD;

  @NonNull
  public final RelativeLayout activityFullscreenMediaRoot;

  @NonNull
  public final SmartTabLayout activityFullscreenMediaTabs;

  @NonNull
  public final LanteniaViewPager activityFullscreenMediaViewPager;

  /**
   * Private, so an instance exists only once bind has found every required view; each field is
   * final and is set exactly once here.
   */
  private ActivityFullscreenMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityFullscreenMediaClose,
      @NonNull RelativeLayout activityFullscreenMediaHUD,
      @NonNull RelativeLayout activityFullscreenMediaRoot,
      @NonNull SmartTabLayout activityFullscreenMediaTabs,
      @NonNull LanteniaViewPager activityFullscreenMediaViewPager) {
    this.rootView = rootView;
    this.activityFullscreenMediaClose = activityFullscreenMediaClose;
    this.activityFullscreenMediaHUD = activityFullscreenMediaHUD;
    this.activityFullscreenMediaRoot = activityFullscreenMediaRoot;
    this.activityFullscreenMediaTabs = activityFullscreenMediaTabs;
    this.activityFullscreenMediaViewPager = activityFullscreenMediaViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach give a detached root that gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView call below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fullscreen_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.activity_fullscreen_media_close;
      AppCompatImageView activityFullscreenMediaClose = rootView.findViewById(id);
      if (activityFullscreenMediaClose == null) {
        break missingId;
      }

      id = R.id.activity_fullscreen_media_HUD;
      RelativeLayout activityFullscreenMediaHUD = rootView.findViewById(id);
      if (activityFullscreenMediaHUD == null) {
        break missingId;
      }

      // This view is taken from the root by a cast rather than looked up, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      RelativeLayout activityFullscreenMediaRoot = (RelativeLayout) rootView;

      id = R.id.activity_fullscreen_media_tabs;
      SmartTabLayout activityFullscreenMediaTabs = rootView.findViewById(id);
      if (activityFullscreenMediaTabs == null) {
        break missingId;
      }

      id = R.id.activity_fullscreen_media_view_pager;
      LanteniaViewPager activityFullscreenMediaViewPager = rootView.findViewById(id);
      if (activityFullscreenMediaViewPager == null) {
        break missingId;
      }

      return new ActivityFullscreenMediaBinding((RelativeLayout) rootView,
          activityFullscreenMediaClose, activityFullscreenMediaHUD, activityFullscreenMediaRoot,
          activityFullscreenMediaTabs, activityFullscreenMediaViewPager);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
