/*
 * Connects the icon, label and menu fields of an ActivityActionView to views found by id, and
 * clears them on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ActivityActionView_ViewBinding implements Unbinder {
  private ActivityActionView target;

  public ActivityActionView_ViewBinding(ActivityActionView target) {
    this(target, target);
  }

  public ActivityActionView_ViewBinding(ActivityActionView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_activity_action_view_icon, "field 'icon'", AppCompatImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.view_activity_action_view_text, "field 'text'", AppCompatTextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.view_activity_action_view_menu, "field 'menu'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ActivityActionView target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.text = null;
    target.menu = null;
  }
}
