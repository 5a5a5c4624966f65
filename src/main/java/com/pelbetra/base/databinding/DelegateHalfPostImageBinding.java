/*
 * Binds the delegate_half_post_image layout: a FrameLayout root holding a RelativeLayout
 * container, an image, a multi-media badge, a premium pill, a post text view and a user view.
 * inflate builds the tree and passes it to bind, which resolves all six children by id before
 * constructing the binding. A caller holding the object can therefore use any field without null
 * checks. A layout that drops or renames one of these ids makes bind throw at once.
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
import com.pelbetra.base.views.HalfPostTextView;
import com.pelbetra.base.views.HalfUserView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public final class DelegateHalfPostImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout delegateHalfPostImageContainer;

  @NonNull
  public final AppCompatImageView delegateHalfPostImageImage;

  @NonNull
  public final MultiMediaIconView delegateHalfPostImageMultiBadge;

  @NonNull
  public final PremiumPillView delegateHalfPostImagePremiumPill;

  @NonNull
  public final HalfPostTextView delegateHalfPostImageTextView;

  @NonNull
  public final HalfUserView delegateHalfPostImageUserView;

  private DelegateHalfPostImageBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout delegateHalfPostImageContainer,
      @NonNull AppCompatImageView delegateHalfPostImageImage,
      @NonNull MultiMediaIconView delegateHalfPostImageMultiBadge,
      @NonNull PremiumPillView delegateHalfPostImagePremiumPill,
      @NonNull HalfPostTextView delegateHalfPostImageTextView,
      @NonNull HalfUserView delegateHalfPostImageUserView) {
    this.rootView = rootView;
    this.delegateHalfPostImageContainer = delegateHalfPostImageContainer;
    this.delegateHalfPostImageImage = delegateHalfPostImageImage;
    this.delegateHalfPostImageMultiBadge = delegateHalfPostImageMultiBadge;
    this.delegateHalfPostImagePremiumPill = delegateHalfPostImagePremiumPill;
    this.delegateHalfPostImageTextView = delegateHalfPostImageTextView;
    this.delegateHalfPostImageUserView = delegateHalfPostImageUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent while leaving attachment to the addView branch. A null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.delegate_half_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfPostImageBinding bind(@NonNull View rootView) {
    int id;
    // All six lookups share id and this labeled block. A break skips the remaining lookups and the
    // constructor, landing on the throw with id set to the view just missed.
    missingId: {
      id = R.id.delegate_half_post_image_container;
      // findViewById also matches the view it is called on, so the search covers rootView itself
      // and all its descendants.
      RelativeLayout delegateHalfPostImageContainer = (RelativeLayout) rootView.findViewById(id);
      if (delegateHalfPostImageContainer == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_image_image;
      AppCompatImageView delegateHalfPostImageImage = (AppCompatImageView) rootView.findViewById(id);
      if (delegateHalfPostImageImage == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_image_multi_badge;
      // Each cast trusts the layout to declare this id on the named view class; a mismatch
      // surfaces as ClassCastException instead of the message below.
      MultiMediaIconView delegateHalfPostImageMultiBadge = (MultiMediaIconView) rootView.findViewById(id);
      if (delegateHalfPostImageMultiBadge == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_image_premium_pill;
      PremiumPillView delegateHalfPostImagePremiumPill = (PremiumPillView) rootView.findViewById(id);
      if (delegateHalfPostImagePremiumPill == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_image_text_view;
      HalfPostTextView delegateHalfPostImageTextView = (HalfPostTextView) rootView.findViewById(id);
      if (delegateHalfPostImageTextView == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_image_user_view;
      // If the text view and user view were both absent, the miss on the text view exits first and
      // the user view is never searched.
      HalfUserView delegateHalfPostImageUserView = (HalfUserView) rootView.findViewById(id);
      if (delegateHalfPostImageUserView == null) {
        break missingId;
      }

      return new DelegateHalfPostImageBinding((FrameLayout) rootView,
          delegateHalfPostImageContainer, delegateHalfPostImageImage,
          delegateHalfPostImageMultiBadge, delegateHalfPostImagePremiumPill,
          delegateHalfPostImageTextView, delegateHalfPostImageUserView);
    }
    // The thrown message names the resource, for example ending in
    // id/delegate_half_post_image_multi_badge when the badge is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
