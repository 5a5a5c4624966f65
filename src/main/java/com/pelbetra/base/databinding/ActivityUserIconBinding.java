/*
 * Binds the user icon layout, a RelativeLayout root holding a rounded image view, and exposes the
 * root twice: through getRoot and through activityUserIconRootView. inflate creates the tree, and
 * bind finds the image by ID, throwing a NullPointerException with its resource name when it is
 * missing.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ActivityUserIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRoundedImageView activityUserIconImage;

  /**
   * Same object as rootView, because bind passes the cast root in both constructor positions.
   */
  @NonNull
  public final RelativeLayout activityUserIconRootView;

  private ActivityUserIconBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRoundedImageView activityUserIconImage,
      @NonNull RelativeLayout activityUserIconRootView) {
    this.rootView = rootView;
    this.activityUserIconImage = activityUserIconImage;
    this.activityUserIconRootView = activityUserIconRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIconBinding bind(@NonNull View rootView) {
    // The only child looked up by ID; the root is taken from the argument itself and needs no
    // lookup.
    AppCompatRoundedImageView activityUserIconImage = rootView.findViewById(R.id.activity_user_icon_image);
    if (activityUserIconImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.activity_user_icon_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a RelativeLayout.
    RelativeLayout activityUserIconRootView = (RelativeLayout) rootView;

    // Passing one reference for both parameters keeps getRoot and the public root field identical.
    return new ActivityUserIconBinding(activityUserIconRootView, activityUserIconImage,
        activityUserIconRootView);
  }
}
