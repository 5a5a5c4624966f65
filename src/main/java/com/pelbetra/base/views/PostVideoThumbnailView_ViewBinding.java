/*
 * Links the seven bound fields of a PostVideoThumbnailView to their child views by id, and nulls
 * them all on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PostVideoThumbnailView_ViewBinding implements Unbinder {
  private PostVideoThumbnailView target;

  public PostVideoThumbnailView_ViewBinding(PostVideoThumbnailView target) {
    // The one-argument form uses the target view as the place to search for its children.
    this(target, target);
  }

  public PostVideoThumbnailView_ViewBinding(PostVideoThumbnailView target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the field's name in the
    // message, so the layout and the fields must agree.
    target.liveBadge = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_live_badge, "field 'liveBadge'", LiveBadgeView.class);
    target.sponsorView = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_sponsor_view, "field 'sponsorView'", AppCompatImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_multi_icon, "field 'iconView'", MultiMediaIconView.class);
    target.premiumPill = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_premium_pill, "field 'premiumPill'", PremiumPillView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_thumb, "field 'thumbnail'", AppCompatImageView.class);
    target.buttonPlay = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_play_button, "field 'buttonPlay'", AppCompatImageView.class);
    // buttonPlayChild is bound to the comments-button id.
    target.buttonPlayChild = Utils.findRequiredViewAsType(source, R.id.view_post_video_thumbnail_comments_button, "field 'buttonPlayChild'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PostVideoThumbnailView target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBadge = null;
    target.sponsorView = null;
    target.iconView = null;
    target.premiumPill = null;
    target.thumbnail = null;
    target.buttonPlay = null;
    target.buttonPlayChild = null;
  }
}
