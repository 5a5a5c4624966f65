/*
 * Assigns ProgressAnimationView's bar field from the view with the bar id, throwing if that view
 * is missing, and clears the field on unbind.
 */
package com.pelbetra.base.views.animations;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ProgressAnimationView_ViewBinding implements Unbinder {
  private ProgressAnimationView target;

  public ProgressAnimationView_ViewBinding(ProgressAnimationView target) {
    // The view itself is searched for the id.
    this(target, target);
  }

  public ProgressAnimationView_ViewBinding(ProgressAnimationView target, View source) {
    this.target = target;

    target.bar = Utils.findRequiredView(source, R.id.view_progress_animation_bar, "field 'bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressAnimationView target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
  }
}
