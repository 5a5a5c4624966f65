/*
 * Connects ActivityPostViewHolder's single frame field to the inflated post-activity row, and
 * nulls it on unbind. ButterKnife.bind in the holder's constructor finds this class by its name.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class UserActivityPostDelegate$ActivityPostViewHolder_ViewBinding implements Unbinder {
  private UserActivityPostDelegate.ActivityPostViewHolder target;

  public UserActivityPostDelegate$ActivityPostViewHolder_ViewBinding(UserActivityPostDelegate.ActivityPostViewHolder target,
      View source) {
    this.target = target;

    // Throws when the holder is built if the layout lacks this id or the view is not a
    // FrameLayout.
    target.postLayout = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_post_frame, "field 'postLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserActivityPostDelegate.ActivityPostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postLayout = null;
  }
}
