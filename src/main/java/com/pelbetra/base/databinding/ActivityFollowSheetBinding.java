/*
 * Binds the follow-sheet layout to its title text and ZeroStateLayout. inflate builds
 * R.layout.activity_follow_sheet and hands the root to bind. bind requires both children and a
 * LinearLayout root, and throws a NullPointerException that names the first id not found.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * The two public fields are final and set only through bind, so neither is null once an instance
 * exists.
 */
public final class ActivityFollowSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView activityFollowSheetTitle;

  @NonNull
  public final ZeroStateLayout activityFollowSheetZeroState;

  private ActivityFollowSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView activityFollowSheetTitle,
      @NonNull ZeroStateLayout activityFollowSheetZeroState) {
    this.rootView = rootView;
    this.activityFollowSheetTitle = activityFollowSheetTitle;
    this.activityFollowSheetZeroState = activityFollowSheetZeroState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. parent, when given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_follow_sheet, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_follow_sheet_title;
      AppCompatTextView activityFollowSheetTitle = rootView.findViewById(id);
      if (activityFollowSheetTitle == null) {
        break missingId;
      }

      id = R.id.activity_follow_sheet_zero_state;
      ZeroStateLayout activityFollowSheetZeroState = rootView.findViewById(id);
      if (activityFollowSheetZeroState == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityFollowSheetBinding((LinearLayout) rootView, activityFollowSheetTitle,
          activityFollowSheetZeroState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
