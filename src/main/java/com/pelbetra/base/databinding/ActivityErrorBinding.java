/*
 * Binds the error screen layout to its back image, detail text and title text. inflate builds
 * R.layout.activity_error and passes the root to bind. bind requires all three children and a
 * RelativeLayout root; a missing child raises a NullPointerException naming its id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

/**
 * Holds final references fixed at bind time, so the three views are never null on a returned
 * instance.
 */
public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityErrorBack;

  @NonNull
  public final TextView activityErrorDetail;

  @NonNull
  public final TextView activityErrorTitle;

  private ActivityErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityErrorBack, @NonNull TextView activityErrorDetail,
      @NonNull TextView activityErrorTitle) {
    this.rootView = rootView;
    this.activityErrorBack = activityErrorBack;
    this.activityErrorDetail = activityErrorDetail;
    this.activityErrorTitle = activityErrorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. A non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_error_back;
      ImageView activityErrorBack = rootView.findViewById(id);
      if (activityErrorBack == null) {
        break missingId;
      }

      id = R.id.activity_error_detail;
      TextView activityErrorDetail = rootView.findViewById(id);
      if (activityErrorDetail == null) {
        break missingId;
      }

      id = R.id.activity_error_title;
      TextView activityErrorTitle = rootView.findViewById(id);
      if (activityErrorTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three views
      // were found.
      return new ActivityErrorBinding((RelativeLayout) rootView, activityErrorBack,
          activityErrorDetail, activityErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
