/*
 * Binds the delegate_half_post_video layout, exposing seven children under a FrameLayout root: a
 * live badge, a multi-media badge, a premium pill, a post text view, a thumbnail image with its
 * RelativeLayout container, and a user view. inflate creates the tree and hands it to bind, which
 * looks up each child by id in a fixed order and builds the binding only if all are present.
 * Callers then hold one object whose fields never change and never hold null.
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
import com.pelbetra.base.views.LiveBadgeView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public final class DelegateHalfPostVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBadgeView delegateHalfPostVideoLiveBadge;

  @NonNull
  public final MultiMediaIconView delegateHalfPostVideoMultiBadge;

  @NonNull
  public final PremiumPillView delegateHalfPostVideoPremiumPill;

  @NonNull
  public final HalfPostTextView delegateHalfPostVideoTextView;

  @NonNull
  public final AppCompatImageView delegateHalfPostVideoThumbnail;

  @NonNull
  public final RelativeLayout delegateHalfPostVideoThumbnailContainer;

  @NonNull
  public final HalfUserView delegateHalfPostVideoUserView;

  private DelegateHalfPostVideoBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBadgeView delegateHalfPostVideoLiveBadge,
      @NonNull MultiMediaIconView delegateHalfPostVideoMultiBadge,
      @NonNull PremiumPillView delegateHalfPostVideoPremiumPill,
      @NonNull HalfPostTextView delegateHalfPostVideoTextView,
      @NonNull AppCompatImageView delegateHalfPostVideoThumbnail,
      @NonNull RelativeLayout delegateHalfPostVideoThumbnailContainer,
      @NonNull HalfUserView delegateHalfPostVideoUserView) {
    this.rootView = rootView;
    this.delegateHalfPostVideoLiveBadge = delegateHalfPostVideoLiveBadge;
    this.delegateHalfPostVideoMultiBadge = delegateHalfPostVideoMultiBadge;
    this.delegateHalfPostVideoPremiumPill = delegateHalfPostVideoPremiumPill;
    this.delegateHalfPostVideoTextView = delegateHalfPostVideoTextView;
    this.delegateHalfPostVideoThumbnail = delegateHalfPostVideoThumbnail;
    this.delegateHalfPostVideoThumbnailContainer = delegateHalfPostVideoThumbnailContainer;
    this.delegateHalfPostVideoUserView = delegateHalfPostVideoUserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHalfPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHalfPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so the root gets matching layout params. With attachToRoot
    // false, the root joins parent solely through the addView branch, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.delegate_half_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHalfPostVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup reassigns id first. Breaking out of this block leaves id on the first child
    // that could not be found and skips all later lookups and the constructor.
    missingId: {
      id = R.id.delegate_half_post_video_live_badge;
      // The live badge is checked first, so a layout lacking both the live badge and the thumbnail
      // reports only the live badge id.
      LiveBadgeView delegateHalfPostVideoLiveBadge = (LiveBadgeView) rootView.findViewById(id);
      if (delegateHalfPostVideoLiveBadge == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_multi_badge;
      MultiMediaIconView delegateHalfPostVideoMultiBadge = (MultiMediaIconView) rootView.findViewById(id);
      if (delegateHalfPostVideoMultiBadge == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_premium_pill;
      PremiumPillView delegateHalfPostVideoPremiumPill = (PremiumPillView) rootView.findViewById(id);
      if (delegateHalfPostVideoPremiumPill == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_text_view;
      HalfPostTextView delegateHalfPostVideoTextView = (HalfPostTextView) rootView.findViewById(id);
      if (delegateHalfPostVideoTextView == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_thumbnail;
      // The thumbnail and its container have separate ids, and both must exist; finding one does
      // not stand in for the other.
      AppCompatImageView delegateHalfPostVideoThumbnail = (AppCompatImageView) rootView.findViewById(id);
      if (delegateHalfPostVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_thumbnail_container;
      RelativeLayout delegateHalfPostVideoThumbnailContainer = (RelativeLayout) rootView.findViewById(id);
      if (delegateHalfPostVideoThumbnailContainer == null) {
        break missingId;
      }

      id = R.id.delegate_half_post_video_user_view;
      // This is the last lookup: if only the user view is absent, all six earlier views are found
      // before the break.
      HalfUserView delegateHalfPostVideoUserView = (HalfUserView) rootView.findViewById(id);
      if (delegateHalfPostVideoUserView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The FrameLayout cast still fails with
      // ClassCastException if the layout root is another type.
      return new DelegateHalfPostVideoBinding((FrameLayout) rootView,
          delegateHalfPostVideoLiveBadge, delegateHalfPostVideoMultiBadge,
          delegateHalfPostVideoPremiumPill, delegateHalfPostVideoTextView,
          delegateHalfPostVideoThumbnail, delegateHalfPostVideoThumbnailContainer,
          delegateHalfPostVideoUserView);
    }
    // getResourceName turns the int id into package:type/entry text, so the message ends in, for
    // example, id/delegate_half_post_video_thumbnail_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
