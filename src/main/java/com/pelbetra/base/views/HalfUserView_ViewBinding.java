/*
 * Binds the icon, username and description views of HalfUserView by id under a source view, and
 * sets them back to null in unbind. setup writes the Glide image, the click listeners and the
 * premium and time line into these fields, so it must run while the binding is in place.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class HalfUserView_ViewBinding implements Unbinder {
  private HalfUserView target;

  @UiThread
  public HalfUserView_ViewBinding(HalfUserView target) {
    this(target, target);
  }

  @UiThread
  public HalfUserView_ViewBinding(HalfUserView target, View source) {
    this.target = target;

    // The icon must be an AppCompatRoundedImageView, because the lookup casts to that type.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.view_half_user_icon, "field 'userIcon'", AppCompatRoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.view_half_user_username, "field 'username'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.view_half_user_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HalfUserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.username = null;
    target.description = null;
  }
}
