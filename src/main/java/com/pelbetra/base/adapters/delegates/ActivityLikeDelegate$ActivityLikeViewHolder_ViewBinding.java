/*
 * Wires the five views of a like-activity row into an ActivityLikeDelegate.ActivityLikeViewHolder
 * and later releases them. The constructor looks up each view by id inside the row's root and
 * casts it to the field's type. Utils.findRequiredViewAsType throws if a view is missing or has
 * the wrong type, and the quoted field name goes into its message. unbind may succeed only once
 * after construction: it clears the stored target before nulling the holder's fields, so a second
 * call throws IllegalStateException.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.UserViewRounded;

public class ActivityLikeDelegate$ActivityLikeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private ActivityLikeDelegate.ActivityLikeViewHolder target;

  public ActivityLikeDelegate$ActivityLikeViewHolder_ViewBinding(ActivityLikeDelegate.ActivityLikeViewHolder target,
      View source) {
    this.target = target;

    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.delegate_activity_like_view_group, "field 'viewGroup'", RelativeLayout.class);
    target.userView = Utils.findRequiredViewAsType(source, R.id.delegate_activity_like_user_view, "field 'userView'", UserViewRounded.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.delegate_activity_like_description, "field 'description'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_activity_like_content_container, "field 'container'", LinearLayout.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.delegate_activity_like_action_view, "field 'actionView'", ActivityActionView.class);
  }

  @Override
  public void unbind() {
    ActivityLikeDelegate.ActivityLikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup = null;
    target.userView = null;
    target.description = null;
    target.container = null;
    target.actionView = null;
  }
}
