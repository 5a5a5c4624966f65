/*
 * Gives typed access to the four children of the post image layout: a main image view, a
 * multi-media icon, a premium pill and a sponsor image. The inflate overloads inflate
 * view_post_image and delegate to bind, and bind can also be called on a root the caller already
 * has. bind checks each child in turn and throws with the name of the first missing ID, so a
 * returned binding always has all four fields set.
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

import com.pelbetra.base.R;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public final class ViewPostImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewPostImageImageView;

  @NonNull
  public final MultiMediaIconView viewPostImageMultiIcon;

  @NonNull
  public final PremiumPillView viewPostImagePremiumPill;

  @NonNull
  public final AppCompatImageView viewPostImageSponsorView;

  /**
   * Private, so the four view fields are filled only by bind, after all of its null checks have
   * passed.
   */
  private ViewPostImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewPostImageImageView,
      @NonNull MultiMediaIconView viewPostImageMultiIcon,
      @NonNull PremiumPillView viewPostImagePremiumPill,
      @NonNull AppCompatImageView viewPostImageSponsorView) {
    this.rootView = rootView;
    this.viewPostImageImageView = viewPostImageImageView;
    this.viewPostImageMultiIcon = viewPostImageMultiIcon;
    this.viewPostImagePremiumPill = viewPostImagePremiumPill;
    this.viewPostImageSponsorView = viewPostImageSponsorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so no layout params are set until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only shapes the layout params; the optional addView below performs
    // attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so after a break id names the child that was absent, and the
    // throw below reports it.
    missingId: {
      id = R.id.view_post_image_image_view;
      AppCompatImageView viewPostImageImageView = rootView.findViewById(id);
      if (viewPostImageImageView == null) {
        break missingId;
      }

      id = R.id.view_post_image_multi_icon;
      MultiMediaIconView viewPostImageMultiIcon = rootView.findViewById(id);
      if (viewPostImageMultiIcon == null) {
        break missingId;
      }

      id = R.id.view_post_image_premium_pill;
      PremiumPillView viewPostImagePremiumPill = rootView.findViewById(id);
      if (viewPostImagePremiumPill == null) {
        break missingId;
      }

      id = R.id.view_post_image_sponsor_view;
      AppCompatImageView viewPostImageSponsorView = rootView.findViewById(id);
      if (viewPostImageSponsorView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout to match getRoot; a layout whose root has another type
      // fails with ClassCastException.
      return new ViewPostImageBinding((RelativeLayout) rootView, viewPostImageImageView,
          viewPostImageMultiIcon, viewPostImagePremiumPill, viewPostImageSponsorView);
    }
    // Reports the missing child by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
