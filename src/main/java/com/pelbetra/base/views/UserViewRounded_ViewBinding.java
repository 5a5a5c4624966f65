/*
 * Looks up the icon and star children of a UserViewRounded under a source view and stores them in
 * the target's fields as AppCompatRoundedImageView. It nulls those fields again on unbind. Both
 * ids must be present with that type, or the required-view lookup throws.
 */
package com.pelbetra.base.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserViewRounded_ViewBinding implements Unbinder {
  private UserViewRounded target;

  public UserViewRounded_ViewBinding(UserViewRounded target) {
    this(target, target);
  }

  public UserViewRounded_ViewBinding(UserViewRounded target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.view_user_rounded_icon, "field 'icon'", AppCompatRoundedImageView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.view_user_rounded_star, "field 'star'", AppCompatRoundedImageView.class);
  }

  @Override
  public void unbind() {
    UserViewRounded target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.star = null;
  }
}
