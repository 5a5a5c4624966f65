/*
 * Connects a UserFollowButtonView to its three child views by id and clears those references again
 * on unbind. The one-argument constructor uses the view itself as the search root, so the ids must
 * exist inside the view's own inflated layout.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class UserFollowButtonView_ViewBinding implements Unbinder {
  private UserFollowButtonView target;

  public UserFollowButtonView_ViewBinding(UserFollowButtonView target) {
    this(target, target);
  }

  public UserFollowButtonView_ViewBinding(UserFollowButtonView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only labels the field in that error.
    target.actionContainer = Utils.findRequiredViewAsType(source, R.id.view_user_follow_button_container, "field 'actionContainer'", RelativeLayout.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.view_user_follow_button_icon, "field 'actionIcon'", ImageView.class);
    target.actionText = Utils.findRequiredViewAsType(source, R.id.view_user_follow_button_text, "field 'actionText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFollowButtonView target = this.target;
    // A second unbind fails here, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionContainer = null;
    target.actionIcon = null;
    target.actionText = null;
  }
}
