/*
 * Binds the follow button layout, where the RelativeLayout root doubles as the button container
 * and holds an icon and a text view. Inflating hands the root to bind, which casts it, finds both
 * children by ID and returns a binding only when both exist.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewUserFollowButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root again under a second name; bind fills both fields from the same cast.
   */
  @NonNull
  public final RelativeLayout viewUserFollowButtonContainer;

  @NonNull
  public final AppCompatImageView viewUserFollowButtonIcon;

  @NonNull
  public final AppCompatTextView viewUserFollowButtonText;

  private ViewUserFollowButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewUserFollowButtonContainer,
      @NonNull AppCompatImageView viewUserFollowButtonIcon,
      @NonNull AppCompatTextView viewUserFollowButtonText) {
    this.rootView = rootView;
    this.viewUserFollowButtonContainer = viewUserFollowButtonContainer;
    this.viewUserFollowButtonIcon = viewUserFollowButtonIcon;
    this.viewUserFollowButtonText = viewUserFollowButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserFollowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attaching is left to addView below. addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_follow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserFollowButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // This cast sits before the lookups, so a non-RelativeLayout root fails with
      // ClassCastException before any child is searched.
      RelativeLayout viewUserFollowButtonContainer = (RelativeLayout) rootView;

      id = R.id.view_user_follow_button_icon;
      // Found among the root and its descendants. A view of a different class under this ID throws
      // ClassCastException on assignment.
      AppCompatImageView viewUserFollowButtonIcon = rootView.findViewById(id);
      if (viewUserFollowButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_user_follow_button_text;
      AppCompatTextView viewUserFollowButtonText = rootView.findViewById(id);
      if (viewUserFollowButtonText == null) {
        break missingId;
      }

      return new ViewUserFollowButtonBinding((RelativeLayout) rootView,
          viewUserFollowButtonContainer, viewUserFollowButtonIcon, viewUserFollowButtonText);
    }
    // The ID reaching here is the first missing one in lookup order, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
