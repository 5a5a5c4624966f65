/*
 * Binds the container_post_live_half layout: a content RelativeLayout, three AppCompatImageViews,
 * an AppCompatTextView and a LivePillView under a RelativeLayout root. Inflation always flows
 * through bind, which resolves the six children in order. If any child is absent, it throws a
 * NullPointerException naming the first absent id instead of returning a partial binding. The
 * fields are read-only references into that single inflated tree.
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
import com.pelbetra.base.views.LivePillView;

public final class ContainerPostLiveHalfBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerPostLiveHalfContent;

  @NonNull
  public final AppCompatImageView containerPostLiveHalfImg;

  /**
   * Unlike the similarly named field in ContainerPostLiveBinding, this info view is a text view,
   * not a layout.
   */
  @NonNull
  public final AppCompatTextView containerPostLiveHalfInfo;

  @NonNull
  public final AppCompatImageView containerPostLiveHalfLock;

  @NonNull
  public final LivePillView containerPostLiveHalfPill;

  @NonNull
  public final AppCompatImageView containerPostLiveHalfSponsored;

  /**
   * Only bind constructs instances, passing views it has already null-checked.
   */
  private ContainerPostLiveHalfBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerPostLiveHalfContent,
      @NonNull AppCompatImageView containerPostLiveHalfImg,
      @NonNull AppCompatTextView containerPostLiveHalfInfo,
      @NonNull AppCompatImageView containerPostLiveHalfLock,
      @NonNull LivePillView containerPostLiveHalfPill,
      @NonNull AppCompatImageView containerPostLiveHalfSponsored) {
    this.rootView = rootView;
    this.containerPostLiveHalfContent = containerPostLiveHalfContent;
    this.containerPostLiveHalfImg = containerPostLiveHalfImg;
    this.containerPostLiveHalfInfo = containerPostLiveHalfInfo;
    this.containerPostLiveHalfLock = containerPostLiveHalfLock;
    this.containerPostLiveHalfPill = containerPostLiveHalfPill;
    this.containerPostLiveHalfSponsored = containerPostLiveHalfSponsored;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerPostLiveHalfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPostLiveHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching only happens through addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.container_post_live_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPostLiveHalfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if both content and pill are missing, the error names
      // container_post_live_half_content and no further lookup runs.
      id = R.id.container_post_live_half_content;
      RelativeLayout containerPostLiveHalfContent = rootView.findViewById(id);
      if (containerPostLiveHalfContent == null) {
        break missingId;
      }

      id = R.id.container_post_live_half_img;
      AppCompatImageView containerPostLiveHalfImg = rootView.findViewById(id);
      if (containerPostLiveHalfImg == null) {
        break missingId;
      }

      id = R.id.container_post_live_half_info;
      AppCompatTextView containerPostLiveHalfInfo = rootView.findViewById(id);
      if (containerPostLiveHalfInfo == null) {
        break missingId;
      }

      id = R.id.container_post_live_half_lock;
      AppCompatImageView containerPostLiveHalfLock = rootView.findViewById(id);
      if (containerPostLiveHalfLock == null) {
        break missingId;
      }

      id = R.id.container_post_live_half_pill;
      LivePillView containerPostLiveHalfPill = rootView.findViewById(id);
      if (containerPostLiveHalfPill == null) {
        break missingId;
      }

      id = R.id.container_post_live_half_sponsored;
      AppCompatImageView containerPostLiveHalfSponsored = rootView.findViewById(id);
      if (containerPostLiveHalfSponsored == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must actually be a RelativeLayout
      // for this cast to pass.
      return new ContainerPostLiveHalfBinding((RelativeLayout) rootView,
          containerPostLiveHalfContent, containerPostLiveHalfImg, containerPostLiveHalfInfo,
          containerPostLiveHalfLock, containerPostLiveHalfPill, containerPostLiveHalfSponsored);
    }
    // Resolves the failing id stored before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
