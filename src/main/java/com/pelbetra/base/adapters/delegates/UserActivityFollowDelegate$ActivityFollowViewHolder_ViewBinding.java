/*
 * Connects ActivityFollowViewHolder's text field and follow-view field to the inflated
 * follow-activity row, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * finds this class by its name.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserActivityFollowView;

public class UserActivityFollowDelegate$ActivityFollowViewHolder_ViewBinding implements Unbinder {
  private UserActivityFollowDelegate.ActivityFollowViewHolder target;

  public UserActivityFollowDelegate$ActivityFollowViewHolder_ViewBinding(UserActivityFollowDelegate.ActivityFollowViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, when the row is created, not later at bind
    // time.
    target.followText = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_follow_text, "field 'followText'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.delegate_user_activity_follow_view, "field 'headerView'", UserActivityFollowView.class);
  }

  @Override
  public void unbind() {
    UserActivityFollowDelegate.ActivityFollowViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followText = null;
    target.headerView = null;
  }
}
