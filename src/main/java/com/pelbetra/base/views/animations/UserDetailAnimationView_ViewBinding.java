/*
 * Connects UserDetailAnimationView's five view fields to views found by id in a source view, and
 * routes clicks on the button and the icon to onButtonClick and onIconClick. unbind clears the
 * fields and removes both click listeners, which is why the two clickable views are also kept in
 * fields here.
 */
package com.pelbetra.base.views.animations;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public class UserDetailAnimationView_ViewBinding implements Unbinder {
  private UserDetailAnimationView target;

  /**
   * Held only so unbind can detach the click listeners after the target's fields are nulled.
   */
  private View buttonView;
  private View iconView;

  public UserDetailAnimationView_ViewBinding(UserDetailAnimationView target) {
    this(target, target);
  }

  public UserDetailAnimationView_ViewBinding(final UserDetailAnimationView target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.view_user_detail_animation_cover, "field 'cover'", AppCompatImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_user_detail_animation_button, "field 'button' and method 'onButtonClick'");
    // findRequiredView and castView split the lookup from the type check, so the same found view
    // both fills the field and receives the listener.
    target.button = Utils.castView(view, R.id.view_user_detail_animation_button, "field 'button'", AppCompatImageView.class);
    buttonView = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a rapid
    // double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.view_user_detail_animation_name, "field 'name'", AppCompatTextView.class);
    target.handle = Utils.findRequiredViewAsType(source, R.id.view_user_detail_animation_handle, "field 'handle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.view_user_detail_animation_icon, "field 'icon' and method 'onIconClick'");
    target.icon = Utils.castView(view, R.id.view_user_detail_animation_icon, "field 'icon'", AppCompatRoundedImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailAnimationView target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.button = null;
    target.name = null;
    target.handle = null;
    target.icon = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners.
    buttonView.setOnClickListener(null);
    buttonView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
