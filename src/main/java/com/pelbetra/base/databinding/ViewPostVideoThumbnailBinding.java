/*
 * Wraps one inflated post-video-thumbnail layout and exposes its seven child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads lead into the
 * three-argument inflate, which inflates the layout resource and hands the root to bind. bind
 * looks up each child by ID in a fixed order and calls the private constructor only after every
 * lookup succeeds. A binding therefore never holds a null child reference, and the first child
 * that cannot be found stops bind with a NullPointerException naming that ID.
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
import com.pelbetra.base.views.LiveBadgeView;
import com.pelbetra.base.views.MultiMediaIconView;
import com.pelbetra.base.views.PremiumPillView;

public final class ViewPostVideoThumbnailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to RelativeLayout once all children are found, so
   * a root of any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewPostVideoThumbnailCommentsButton;

  @NonNull
  public final LiveBadgeView viewPostVideoThumbnailLiveBadge;

  @NonNull
  public final MultiMediaIconView viewPostVideoThumbnailMultiIcon;

  @NonNull
  public final AppCompatImageView viewPostVideoThumbnailPlayButton;

  @NonNull
  public final PremiumPillView viewPostVideoThumbnailPremiumPill;

  @NonNull
  public final AppCompatImageView viewPostVideoThumbnailSponsorView;

  @NonNull
  public final AppCompatImageView viewPostVideoThumbnailThumb;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ViewPostVideoThumbnailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewPostVideoThumbnailCommentsButton,
      @NonNull LiveBadgeView viewPostVideoThumbnailLiveBadge,
      @NonNull MultiMediaIconView viewPostVideoThumbnailMultiIcon,
      @NonNull AppCompatImageView viewPostVideoThumbnailPlayButton,
      @NonNull PremiumPillView viewPostVideoThumbnailPremiumPill,
      @NonNull AppCompatImageView viewPostVideoThumbnailSponsorView,
      @NonNull AppCompatImageView viewPostVideoThumbnailThumb) {
    this.rootView = rootView;
    this.viewPostVideoThumbnailCommentsButton = viewPostVideoThumbnailCommentsButton;
    this.viewPostVideoThumbnailLiveBadge = viewPostVideoThumbnailLiveBadge;
    this.viewPostVideoThumbnailMultiIcon = viewPostVideoThumbnailMultiIcon;
    this.viewPostVideoThumbnailPlayButton = viewPostVideoThumbnailPlayButton;
    this.viewPostVideoThumbnailPremiumPill = viewPostVideoThumbnailPremiumPill;
    this.viewPostVideoThumbnailSponsorView = viewPostVideoThumbnailSponsorView;
    this.viewPostVideoThumbnailThumb = viewPostVideoThumbnailThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout parameters and the explicit addView below does the attaching. If attachToParent is
    // true, parent must be non-null or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.view_post_video_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it contains all seven IDs.
   */
  @NonNull
  public static ViewPostVideoThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block, skips the return and lands on the throw below with id
    // still set. For example, if the comments button is found but the live badge is not, id equals
    // R.id.view_post_video_thumbnail_live_badge when the exception is built.
    missingId: {
      id = R.id.view_post_video_thumbnail_comments_button;
      AppCompatImageView viewPostVideoThumbnailCommentsButton = rootView.findViewById(id);
      if (viewPostVideoThumbnailCommentsButton == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_live_badge;
      LiveBadgeView viewPostVideoThumbnailLiveBadge = rootView.findViewById(id);
      if (viewPostVideoThumbnailLiveBadge == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_multi_icon;
      MultiMediaIconView viewPostVideoThumbnailMultiIcon = rootView.findViewById(id);
      if (viewPostVideoThumbnailMultiIcon == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_play_button;
      AppCompatImageView viewPostVideoThumbnailPlayButton = rootView.findViewById(id);
      if (viewPostVideoThumbnailPlayButton == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_premium_pill;
      PremiumPillView viewPostVideoThumbnailPremiumPill = rootView.findViewById(id);
      if (viewPostVideoThumbnailPremiumPill == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_sponsor_view;
      AppCompatImageView viewPostVideoThumbnailSponsorView = rootView.findViewById(id);
      if (viewPostVideoThumbnailSponsorView == null) {
        break missingId;
      }

      id = R.id.view_post_video_thumbnail_thumb;
      AppCompatImageView viewPostVideoThumbnailThumb = rootView.findViewById(id);
      if (viewPostVideoThumbnailThumb == null) {
        break missingId;
      }

      return new ViewPostVideoThumbnailBinding((RelativeLayout) rootView,
          viewPostVideoThumbnailCommentsButton, viewPostVideoThumbnailLiveBadge,
          viewPostVideoThumbnailMultiIcon, viewPostVideoThumbnailPlayButton,
          viewPostVideoThumbnailPremiumPill, viewPostVideoThumbnailSponsorView,
          viewPostVideoThumbnailThumb);
    }
    // Converts the numeric ID to its resource name so the message is readable. Because the lookups
    // run in order, only the first missing child is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
