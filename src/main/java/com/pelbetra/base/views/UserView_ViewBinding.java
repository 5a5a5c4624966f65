/*
 * Fills a UserView's userIcon, name and username fields from views found by id under a source
 * view, as one ImageView and two TextViews, and clears those fields on unbind. Each id is
 * required, so a missing view or a wrong type makes construction throw.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class UserView_ViewBinding implements Unbinder {
  private UserView target;

  public UserView_ViewBinding(UserView target) {
    // Passing the target as its own source means its layout must already be inflated into it.
    this(target, target);
  }

  public UserView_ViewBinding(UserView target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.view_user_icon, "field 'userIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_user_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.view_user_username, "field 'username'", TextView.class);
  }

  @Override
  public void unbind() {
    UserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.name = null;
    target.username = null;
  }
}
