/*
 * Wires the five views of a reply-activity row into an
 * ActivityReplyDelegate.ActivityReplyViewHolder and later releases them. The constructor looks up
 * each view by id inside the row's root and casts it, with the container typed as
 * ActivityBubbleView. Utils.findRequiredViewAsType throws if a view is missing or mistyped, and
 * the quoted field name is included in its message. unbind nulls the stored target first and then
 * each field, so calling it a second time throws IllegalStateException.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.ActivityBubbleView;
import com.pelbetra.base.views.UserViewRounded;

public class ActivityReplyDelegate$ActivityReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null to mark the bindings as cleared.
   */
  private ActivityReplyDelegate.ActivityReplyViewHolder target;

  public ActivityReplyDelegate$ActivityReplyViewHolder_ViewBinding(
      ActivityReplyDelegate.ActivityReplyViewHolder target, View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.delegate_activity_reply_view_group, "field 'viewGroup'", RelativeLayout.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_activity_reply_user_view, "field 'userView'", UserViewRounded.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.delegate_activity_reply_description, "field 'description'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_activity_reply_content_container, "field 'container'", ActivityBubbleView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.delegate_activity_reply_action_view, "field 'actionView'", ActivityActionView.class);
  }

  @Override
  public void unbind() {
    ActivityReplyDelegate.ActivityReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.userView = null;
    target.description = null;
    target.container = null;
    target.actionView = null;
  }
}
