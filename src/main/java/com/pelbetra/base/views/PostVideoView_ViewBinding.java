/*
 * Binds PostVideoView's nine @BindView fields to their views by id and clears them on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;

/**
 * Holds the bound view until unbind, and its null state marks that the bindings are cleared.
 */
public class PostVideoView_ViewBinding implements Unbinder {
  private PostVideoView target;

  /**
   * Uses the view itself as the lookup root, so all ids must be found within its own hierarchy.
   */
  public PostVideoView_ViewBinding(PostVideoView target) {
    this(target, target);
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong type makes ButterKnife throw
   * here, before the view is used.
   */
  public PostVideoView_ViewBinding(PostVideoView target, View source) {
    this.target = target;

    target.liveBadge = Utils.findRequiredViewAsType(source, R.id.view_post_video_live_badge, "field 'liveBadge'", LiveBadgeView.class);
    target.liveProcessing = Utils.findRequiredViewAsType(source, R.id.view_post_video_live_processing, "field 'liveProcessing'", LiveTransmuxingView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_post_video_container, "field 'rootView'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.view_post_video_video, "field 'videoView'", PlayerView.class);
    target.sponsorView = Utils.findRequiredViewAsType(source, R.id.view_post_video_sponsor_view, "field 'sponsorView'", AppCompatImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.view_post_video_multi_icon, "field 'iconView'", MultiMediaIconView.class);
    target.exoCtrl = Utils.findRequiredViewAsType(source, R.id.exo_ctrl, "field 'exoCtrl'", FrameLayout.class);
    target.exoMeta = Utils.findRequiredViewAsType(source, R.id.exo_meta, "field 'exoMeta'", LinearLayout.class);
    target.exoFullscreen = Utils.findRequiredViewAsType(source, R.id.exo_fullscreen, "field 'exoFullscreen'", ImageButton.class);
  }

  /**
   * Nulls every bound field so the view no longer references its children once unbound.
   */
  @Override
  public void unbind() {
    PostVideoView target = this.target;
    // A second unbind fails fast because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBadge = null;
    target.liveProcessing = null;
    target.rootView = null;
    target.videoView = null;
    target.sponsorView = null;
    target.iconView = null;
    target.exoCtrl = null;
    target.exoMeta = null;
    target.exoFullscreen = null;
  }
}
