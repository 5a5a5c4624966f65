/*
 * Connects a PostActionView to its six child views by id and clears those links again. The
 * constructor looks up each required view under the given source and assigns it to the matching
 * field. unbind nulls the same fields and can run only once.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public class PostActionView_ViewBinding implements Unbinder {
  private PostActionView target;

  public PostActionView_ViewBinding(PostActionView target) {
    // Uses the target view itself as the root that is searched for the children.
    this(target, target);
  }

  public PostActionView_ViewBinding(PostActionView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.view_post_action_comment_icon, "field 'commentIcon'", CommentIconView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.view_post_action_like_icon, "field 'likeIcon'", LikeIconView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.view_post_action_share, "field 'shareButton'", AppCompatImageButton.class);
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.view_post_action_menu, "field 'menuButton'", AppCompatImageButton.class);
    target.lockButton = Utils.findRequiredViewAsType(source, R.id.view_post_action_lock, "field 'lockButton'", CircleView.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.view_post_action_reply, "field 'replyText'", TextView.class);
  }

  @Override
  public void unbind() {
    PostActionView target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentIcon = null;
    target.likeIcon = null;
    target.shareButton = null;
    target.menuButton = null;
    target.lockButton = null;
    target.replyText = null;
  }
}
