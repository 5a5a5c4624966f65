/*
 * Connects ActivityReplyViewHolder's four fields, the heading text, post frame, comment view and
 * reply view, to the inflated reply-activity row, and clears them on unbind. ButterKnife.bind in
 * the holder's constructor finds this class by its name, so every field is set before the delegate
 * binds data.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCommentView;
import com.pelbetra.base.views.PostReplyView;

public class UserActivityReplyDelegate$ActivityReplyViewHolder_ViewBinding implements Unbinder {
  private UserActivityReplyDelegate.ActivityReplyViewHolder target;

  public UserActivityReplyDelegate$ActivityReplyViewHolder_ViewBinding(UserActivityReplyDelegate.ActivityReplyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, which stops holder
    // creation.
    target.repliedText = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_reply_text, "field 'repliedText'", TextView.class);
    target.postFrame = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_reply_post_frame, "field 'postFrame'", FrameLayout.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_reply_comment, "field 'commentView'", PostCommentView.class);
    target.replyView = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_reply_reply, "field 'replyView'", PostReplyView.class);
  }

  @Override
  public void unbind() {
    UserActivityReplyDelegate.ActivityReplyViewHolder target = this.target;
    // Clearing target before the fields makes any further unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repliedText = null;
    target.postFrame = null;
    target.commentView = null;
    target.replyView = null;
  }
}
