/*
 * Connects ActivityCommentViewHolder's three view fields to the views in an inflated
 * comment-activity row, and clears them again on unbind. ButterKnife.bind in the holder's
 * constructor finds this class by its name, so the fields are set before any bind reads them.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;

public class UserActivityCommentDelegate$ActivityCommentViewHolder_ViewBinding implements Unbinder {
  private UserActivityCommentDelegate.ActivityCommentViewHolder target;

  public UserActivityCommentDelegate$ActivityCommentViewHolder_ViewBinding(UserActivityCommentDelegate.ActivityCommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // change fails when the row is created.
    target.repliedText = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_comment_text, "field 'repliedText'", TextView.class);
    target.postFrame = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_comment_post_frame, "field 'postFrame'", FrameLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_comment_comment, "field 'commentView'", PostCommentView.class);
  }

  @Override
  public void unbind() {
    UserActivityCommentDelegate.ActivityCommentViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repliedText = null;
    target.postFrame = null;
    target.commentView = null;
  }
}
