/*
 * Binds the splash layout, rooted at a FrameLayout, to typed references for a container and two
 * image views. inflate creates the view tree and hands it to bind. bind finds the container, icon
 * and image by ID in that order and builds the holder only if all three exist. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout activitySplashContainer;

  @NonNull
  public final AppCompatImageView activitySplashIcon;

  @NonNull
  public final AppCompatImageView activitySplashImage;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout activitySplashContainer,
      @NonNull AppCompatImageView activitySplashIcon,
      @NonNull AppCompatImageView activitySplashImage) {
    this.rootView = rootView;
    this.activitySplashContainer = activitySplashContainer;
    this.activitySplashIcon = activitySplashIcon;
    this.activitySplashImage = activitySplashImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to shape layout params. Attaching, if asked for, happens on the
    // next line, so bind always works from the root alone.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves id on the ID just looked up. For example, a layout lacking the icon exits
    // with id equal to R.id.activity_splash_icon, and the image is never searched for.
    missingId: {
      id = R.id.activity_splash_container;
      RelativeLayout activitySplashContainer = rootView.findViewById(id);
      if (activitySplashContainer == null) {
        break missingId;
      }

      id = R.id.activity_splash_icon;
      AppCompatImageView activitySplashIcon = rootView.findViewById(id);
      if (activitySplashIcon == null) {
        break missingId;
      }

      id = R.id.activity_splash_image;
      AppCompatImageView activitySplashImage = rootView.findViewById(id);
      if (activitySplashImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, activitySplashContainer,
          activitySplashIcon, activitySplashImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
