/*
 * Wraps the delegate_half_user layout so callers reach its eight required child views through
 * typed final fields rather than repeated lookups. Callers either inflate the layout, which then
 * binds the new tree, or call bind on a tree they already have. Both routes end in bind, which
 * finds each child by id, stops at the first one missing and only then calls the private
 * constructor. The root must be a FrameLayout, since bind casts it to that type.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class DelegateHalfUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView delegateHalfUserBiography;

  @NonNull
  public final AppCompatRoundedImageView delegateHalfUserCoverImage;

  @NonNull
  public final AppCompatRoundedImageView delegateHalfUserFollowButton;

  @NonNull
  public final AppCompatRoundedImageView delegateHalfUserIcon;

  @NonNull
  public final RelativeLayout delegateHalfUserLayout;

  @NonNull
  public final TextView delegateHalfUserName;

  @NonNull
  public final TextView delegateHalfUserUsername;

  @NonNull
  public final View delegateHalfUserVerifiedView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private DelegateHalfUserBinding(@NonNull FrameLayout rootView,
      @NonNull TextView delegateHalfUserBiography,
      @NonNull AppCompatRoundedImageView delegateHalfUserCoverImage,
      @NonNull AppCompatRoundedImageView delegateHalfUserFollowButton,
      @NonNull AppCompatRoundedImageView delegateHalfUserIcon,
      @NonNull RelativeLayout delegateHalfUserLayout, @NonNull TextView delegateHalfUserName,
      @NonNull TextView delegateHalfUserUsername, @NonNull View delegateHalfUserVerifiedView) {
    this.rootView = rootView;
    this.delegateHalfUserBiography = delegateHalfUserBiography;
    this.delegateHalfUserCoverImage = delegateHalfUserCoverImage;
    this.delegateHalfUserFollowButton = delegateHalfUserFollowButton;
    this.delegateHalfUserIcon = delegateHalfUserIcon;
    this.delegateHalfUserLayout = delegateHalfUserLayout;
    this.delegateHalfUserName = delegateHalfUserName;
    this.delegateHalfUserUsername = delegateHalfUserUsername;
    this.delegateHalfUserVerifiedView = delegateHalfUserVerifiedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the tree gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return the parent instead, and bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.delegate_half_user, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfUserBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before the null check, so a break carries the id of the first
    // child not found; if the biography is found but the cover image is not, id holds
    // R.id.delegate_half_user_cover_image and the remaining six lookups never run.
    missingId: {
      id = R.id.delegate_half_user_biography;
      TextView delegateHalfUserBiography = rootView.findViewById(id);
      if (delegateHalfUserBiography == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_cover_image;
      AppCompatRoundedImageView delegateHalfUserCoverImage = rootView.findViewById(id);
      if (delegateHalfUserCoverImage == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_follow_button;
      AppCompatRoundedImageView delegateHalfUserFollowButton = rootView.findViewById(id);
      if (delegateHalfUserFollowButton == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_icon;
      AppCompatRoundedImageView delegateHalfUserIcon = rootView.findViewById(id);
      if (delegateHalfUserIcon == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_layout;
      RelativeLayout delegateHalfUserLayout = rootView.findViewById(id);
      if (delegateHalfUserLayout == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_name;
      TextView delegateHalfUserName = rootView.findViewById(id);
      if (delegateHalfUserName == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_username;
      TextView delegateHalfUserUsername = rootView.findViewById(id);
      if (delegateHalfUserUsername == null) {
        break missingId;
      }

      id = R.id.delegate_half_user_verified_view;
      View delegateHalfUserVerifiedView = rootView.findViewById(id);
      if (delegateHalfUserVerifiedView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DelegateHalfUserBinding((FrameLayout) rootView, delegateHalfUserBiography,
          delegateHalfUserCoverImage, delegateHalfUserFollowButton, delegateHalfUserIcon,
          delegateHalfUserLayout, delegateHalfUserName, delegateHalfUserUsername,
          delegateHalfUserVerifiedView);
    }
    // Only one missing view is reported per call, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
