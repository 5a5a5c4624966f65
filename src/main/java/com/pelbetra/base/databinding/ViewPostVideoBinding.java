/*
 * Binds a post-video layout with a RelativeLayout root that also serves as the video container. It
 * also holds a live badge, a live-processing view, a multi-media icon, a sponsor image and an
 * ExoPlayer PlayerView. inflate produces the root and passes it to bind, which finds the five
 * children by id. The binding is built only if all five exist.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.LiveBadgeView;
import com.pelbetra.base.views.LiveTransmuxingView;
import com.pelbetra.base.views.MultiMediaIconView;

public final class ViewPostVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewPostVideoContainer;

  @NonNull
  public final LiveBadgeView viewPostVideoLiveBadge;

  @NonNull
  public final LiveTransmuxingView viewPostVideoLiveProcessing;

  @NonNull
  public final MultiMediaIconView viewPostVideoMultiIcon;

  @NonNull
  public final AppCompatImageView viewPostVideoSponsorView;

  @NonNull
  public final PlayerView viewPostVideoVideo;

  private ViewPostVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewPostVideoContainer,
      @NonNull LiveBadgeView viewPostVideoLiveBadge,
      @NonNull LiveTransmuxingView viewPostVideoLiveProcessing,
      @NonNull MultiMediaIconView viewPostVideoMultiIcon,
      @NonNull AppCompatImageView viewPostVideoSponsorView, @NonNull PlayerView viewPostVideoVideo) {
    this.rootView = rootView;
    this.viewPostVideoContainer = viewPostVideoContainer;
    this.viewPostVideoLiveBadge = viewPostVideoLiveBadge;
    this.viewPostVideoLiveProcessing = viewPostVideoLiveProcessing;
    this.viewPostVideoMultiIcon = viewPostVideoMultiIcon;
    this.viewPostVideoSponsorView = viewPostVideoSponsorView;
    this.viewPostVideoVideo = viewPostVideoVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching is done by the addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The container step has no id and cannot break out, so id is first set by the badge lookup.
      // The cast throws ClassCastException at once for a root of another type, before any child is
      // checked.
      RelativeLayout viewPostVideoContainer = (RelativeLayout) rootView;

      id = R.id.view_post_video_live_badge;
      LiveBadgeView viewPostVideoLiveBadge = rootView.findViewById(id);
      if (viewPostVideoLiveBadge == null) {
        break missingId;
      }

      id = R.id.view_post_video_live_processing;
      LiveTransmuxingView viewPostVideoLiveProcessing = rootView.findViewById(id);
      if (viewPostVideoLiveProcessing == null) {
        break missingId;
      }

      id = R.id.view_post_video_multi_icon;
      MultiMediaIconView viewPostVideoMultiIcon = rootView.findViewById(id);
      if (viewPostVideoMultiIcon == null) {
        break missingId;
      }

      id = R.id.view_post_video_sponsor_view;
      AppCompatImageView viewPostVideoSponsorView = rootView.findViewById(id);
      if (viewPostVideoSponsorView == null) {
        break missingId;
      }

      id = R.id.view_post_video_video;
      // This is the last lookup, so reaching the return below means all five ids resolved.
      PlayerView viewPostVideoVideo = rootView.findViewById(id);
      if (viewPostVideoVideo == null) {
        break missingId;
      }

      return new ViewPostVideoBinding((RelativeLayout) rootView, viewPostVideoContainer,
          viewPostVideoLiveBadge, viewPostVideoLiveProcessing, viewPostVideoMultiIcon,
          viewPostVideoSponsorView, viewPostVideoVideo);
    }
    // Only a break reaches here, with id set to the lookup that failed. The container can never be
    // the one named, since it is never looked up by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
