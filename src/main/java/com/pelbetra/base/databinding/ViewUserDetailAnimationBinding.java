/*
 * Holds typed references to the five child views of the user detail animation layout and to its
 * FrameLayout root, so callers look each one up only once. Both inflate overloads create the
 * layout and hand its root to bind, which finds each child by ID and builds the instance through
 * the private constructor. bind can also be called on a tree inflated elsewhere. Every view must
 * be present and the root must be a FrameLayout, or bind throws instead of returning a partial
 * binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewUserDetailAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView viewUserDetailAnimationButton;

  @NonNull
  public final AppCompatImageView viewUserDetailAnimationCover;

  @NonNull
  public final AppCompatTextView viewUserDetailAnimationHandle;

  @NonNull
  public final AppCompatRoundedImageView viewUserDetailAnimationIcon;

  @NonNull
  public final AppCompatTextView viewUserDetailAnimationName;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private ViewUserDetailAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView viewUserDetailAnimationButton,
      @NonNull AppCompatImageView viewUserDetailAnimationCover,
      @NonNull AppCompatTextView viewUserDetailAnimationHandle,
      @NonNull AppCompatRoundedImageView viewUserDetailAnimationIcon,
      @NonNull AppCompatTextView viewUserDetailAnimationName) {
    this.rootView = rootView;
    this.viewUserDetailAnimationButton = viewUserDetailAnimationButton;
    this.viewUserDetailAnimationCover = viewUserDetailAnimationCover;
    this.viewUserDetailAnimationHandle = viewUserDetailAnimationHandle;
    this.viewUserDetailAnimationIcon = viewUserDetailAnimationIcon;
    this.viewUserDetailAnimationName = viewUserDetailAnimationName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDetailAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDetailAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand below.
    // When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.view_user_detail_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDetailAnimationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, leaving id set to the ID that was not
    // found.
    missingId: {
      id = R.id.view_user_detail_animation_button;
      // The search covers the root and all its descendants. The result is cast on assignment, so a
      // view of another class under this ID throws ClassCastException.
      AppCompatImageView viewUserDetailAnimationButton = rootView.findViewById(id);
      if (viewUserDetailAnimationButton == null) {
        break missingId;
      }

      id = R.id.view_user_detail_animation_cover;
      AppCompatImageView viewUserDetailAnimationCover = rootView.findViewById(id);
      if (viewUserDetailAnimationCover == null) {
        break missingId;
      }

      id = R.id.view_user_detail_animation_handle;
      AppCompatTextView viewUserDetailAnimationHandle = rootView.findViewById(id);
      if (viewUserDetailAnimationHandle == null) {
        break missingId;
      }

      id = R.id.view_user_detail_animation_icon;
      AppCompatRoundedImageView viewUserDetailAnimationIcon = rootView.findViewById(id);
      if (viewUserDetailAnimationIcon == null) {
        break missingId;
      }

      id = R.id.view_user_detail_animation_name;
      AppCompatTextView viewUserDetailAnimationName = rootView.findViewById(id);
      if (viewUserDetailAnimationName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; this check is reached only
      // once all five views were found.
      return new ViewUserDetailAnimationBinding((FrameLayout) rootView,
          viewUserDetailAnimationButton, viewUserDetailAnimationCover,
          viewUserDetailAnimationHandle, viewUserDetailAnimationIcon, viewUserDetailAnimationName);
    }
    // Reports the first missing ID in lookup order: if the cover and name are both absent, the
    // message names the cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
