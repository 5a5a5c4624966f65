/*
 * Maps the container_post_live layout onto eleven typed fields under a RelativeLayout root:
 * containers, images, text views and the custom FeaturedTagView and LivePillView. The inflate
 * overloads build the tree and hand it to bind, which checks every child in a fixed order and
 * constructs the binding only if none is absent. Fields are final and set once, so a binding
 * reflects the tree as it was when bound; views added or replaced later are not picked up.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.FeaturedTagView;
import com.pelbetra.base.views.LivePillView;

public final class ContainerPostLiveBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to RelativeLayout before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is guaranteed non-null, since bind throws before construction if any
   * lookup returns null.
   */
  @NonNull
  public final FrameLayout containerPostLiveAction;

  @NonNull
  public final RelativeLayout containerPostLiveContent;

  @NonNull
  public final FeaturedTagView containerPostLiveFeatured;

  @NonNull
  public final AppCompatImageView containerPostLiveImg;

  @NonNull
  public final RelativeLayout containerPostLiveInfo;

  @NonNull
  public final AppCompatImageView containerPostLiveLock;

  @NonNull
  public final AppCompatTextView containerPostLiveMenu;

  @NonNull
  public final LivePillView containerPostLivePill;

  @NonNull
  public final AppCompatImageView containerPostLiveSponsored;

  @NonNull
  public final AppCompatTextView containerPostLiveSubtitle;

  @NonNull
  public final AppCompatTextView containerPostLiveTitle;

  /**
   * Argument order matches the order in which bind resolves the views; only bind calls this.
   */
  private ContainerPostLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerPostLiveAction,
      @NonNull RelativeLayout containerPostLiveContent,
      @NonNull FeaturedTagView containerPostLiveFeatured,
      @NonNull AppCompatImageView containerPostLiveImg,
      @NonNull RelativeLayout containerPostLiveInfo,
      @NonNull AppCompatImageView containerPostLiveLock,
      @NonNull AppCompatTextView containerPostLiveMenu,
      @NonNull LivePillView containerPostLivePill,
      @NonNull AppCompatImageView containerPostLiveSponsored,
      @NonNull AppCompatTextView containerPostLiveSubtitle,
      @NonNull AppCompatTextView containerPostLiveTitle) {
    this.rootView = rootView;
    this.containerPostLiveAction = containerPostLiveAction;
    this.containerPostLiveContent = containerPostLiveContent;
    this.containerPostLiveFeatured = containerPostLiveFeatured;
    this.containerPostLiveImg = containerPostLiveImg;
    this.containerPostLiveInfo = containerPostLiveInfo;
    this.containerPostLiveLock = containerPostLiveLock;
    this.containerPostLiveMenu = containerPostLiveMenu;
    this.containerPostLivePill = containerPostLivePill;
    this.containerPostLiveSponsored = containerPostLiveSponsored;
    this.containerPostLiveSubtitle = containerPostLiveSubtitle;
    this.containerPostLiveTitle = containerPostLiveTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same RelativeLayout instance on every call, fixed at construction.
    return rootView;
  }

  @NonNull
  public static ContainerPostLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerPostLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind expects; the addView below attaches when asked and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.container_post_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerPostLiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go action, content, featured, img, info, lock, menu, pill, sponsored, subtitle,
      // title; when several are absent, only the earliest in this order is reported. For example,
      // missing lock and title yields an error naming container_post_live_lock.
      id = R.id.container_post_live_action;
      FrameLayout containerPostLiveAction = rootView.findViewById(id);
      if (containerPostLiveAction == null) {
        break missingId;
      }

      id = R.id.container_post_live_content;
      RelativeLayout containerPostLiveContent = rootView.findViewById(id);
      if (containerPostLiveContent == null) {
        break missingId;
      }

      id = R.id.container_post_live_featured;
      FeaturedTagView containerPostLiveFeatured = rootView.findViewById(id);
      if (containerPostLiveFeatured == null) {
        break missingId;
      }

      id = R.id.container_post_live_img;
      AppCompatImageView containerPostLiveImg = rootView.findViewById(id);
      if (containerPostLiveImg == null) {
        break missingId;
      }

      id = R.id.container_post_live_info;
      RelativeLayout containerPostLiveInfo = rootView.findViewById(id);
      if (containerPostLiveInfo == null) {
        break missingId;
      }

      id = R.id.container_post_live_lock;
      AppCompatImageView containerPostLiveLock = rootView.findViewById(id);
      if (containerPostLiveLock == null) {
        break missingId;
      }

      id = R.id.container_post_live_menu;
      AppCompatTextView containerPostLiveMenu = rootView.findViewById(id);
      if (containerPostLiveMenu == null) {
        break missingId;
      }

      id = R.id.container_post_live_pill;
      // The assignment checks only that the view found under this id is a LivePillView; a view of
      // another class with this id throws ClassCastException here.
      LivePillView containerPostLivePill = rootView.findViewById(id);
      if (containerPostLivePill == null) {
        break missingId;
      }

      id = R.id.container_post_live_sponsored;
      AppCompatImageView containerPostLiveSponsored = rootView.findViewById(id);
      if (containerPostLiveSponsored == null) {
        break missingId;
      }

      id = R.id.container_post_live_subtitle;
      AppCompatTextView containerPostLiveSubtitle = rootView.findViewById(id);
      if (containerPostLiveSubtitle == null) {
        break missingId;
      }

      id = R.id.container_post_live_title;
      AppCompatTextView containerPostLiveTitle = rootView.findViewById(id);
      if (containerPostLiveTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a RelativeLayout, or this throws
      // ClassCastException.
      return new ContainerPostLiveBinding((RelativeLayout) rootView, containerPostLiveAction,
          containerPostLiveContent, containerPostLiveFeatured, containerPostLiveImg,
          containerPostLiveInfo, containerPostLiveLock, containerPostLiveMenu,
          containerPostLivePill, containerPostLiveSponsored, containerPostLiveSubtitle,
          containerPostLiveTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
