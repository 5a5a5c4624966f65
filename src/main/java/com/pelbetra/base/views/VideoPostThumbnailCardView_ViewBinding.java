/*
 * Connects a VideoPostThumbnailCardView's nine annotated fields to views found by id under a
 * source view, and releases them on unbind. Every id is required, so a missing view or a view of
 * the wrong type makes construction throw.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class VideoPostThumbnailCardView_ViewBinding implements Unbinder {
  private VideoPostThumbnailCardView target;

  public VideoPostThumbnailCardView_ViewBinding(VideoPostThumbnailCardView target) {
    this(target, target);
  }

  public VideoPostThumbnailCardView_ViewBinding(VideoPostThumbnailCardView target, View source) {
    this.target = target;

    // Plain View fields use the untyped required lookup, while typed fields also have their class
    // checked.
    target.processingView = Utils.findRequiredView(source, R.id.view_video_post_thumb_card_processing, "field 'processingView'");
    target.featuredTag = Utils.findRequiredViewAsType(source, R.id.featured_tag, "field 'featuredTag'", RelativeLayout.class);
    target.featuredImage = Utils.findRequiredViewAsType(source, R.id.featured_image, "field 'featuredImage'", AppCompatImageView.class);
    // The video slot must hold a PostVideoThumbnailView here, not the player view used by the
    // player card.
    target.postVideoView = Utils.findRequiredViewAsType(source, R.id.view_video_post_thumb_card_video_view, "field 'postVideoView'", PostVideoThumbnailView.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.view_video_post_thumb_card_user_view, "field 'userView'", PostUserView.class);
    target.postTextView = Utils.findRequiredViewAsType(source, R.id.view_video_post_thumb_card_text, "field 'postTextView'", PostTextView.class);
    target.postUrlView = Utils.findRequiredViewAsType(source, R.id.view_video_post_thumb_card_url, "field 'postUrlView'", UrlView.class);
    target.divider = Utils.findRequiredView(source, R.id.view_post_card_lower_divider, "field 'divider'");
    target.actionView = Utils.findRequiredViewAsType(source, R.id.view_video_post_thumb_card_action_view, "field 'actionView'", PostActionView.class);
  }

  @Override
  public void unbind() {
    VideoPostThumbnailCardView target = this.target;
    // After the first unbind the target is gone, so calling again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processingView = null;
    target.featuredTag = null;
    target.featuredImage = null;
    target.postVideoView = null;
    target.userView = null;
    target.postTextView = null;
    target.postUrlView = null;
    target.divider = null;
    target.actionView = null;
  }
}
