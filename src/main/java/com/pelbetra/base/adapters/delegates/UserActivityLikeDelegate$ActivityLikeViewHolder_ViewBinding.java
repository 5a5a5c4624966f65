/*
 * Connects ActivityLikeViewHolder's text field and post-frame field to the inflated like-activity
 * row, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class UserActivityLikeDelegate$ActivityLikeViewHolder_ViewBinding implements Unbinder {
  private UserActivityLikeDelegate.ActivityLikeViewHolder target;

  public UserActivityLikeDelegate$ActivityLikeViewHolder_ViewBinding(UserActivityLikeDelegate.ActivityLikeViewHolder target,
      View source) {
    this.target = target;

    // Throws on a missing id or a wrong view type, so a layout mismatch fails when the holder is
    // built.
    target.likeText = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_like_text, "field 'likeText'", TextView.class);
    target.postFrame = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_like_post_frame, "field 'postFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserActivityLikeDelegate.ActivityLikeViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeText = null;
    target.postFrame = null;
  }
}
