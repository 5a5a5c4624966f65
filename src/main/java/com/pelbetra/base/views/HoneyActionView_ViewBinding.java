/*
 * Binds the rounded root and the title views of HoneyActionView, and sets them back to null in
 * unbind. The view's redraw sets the click wrapper, the enabled state and the colours on both
 * fields, so every setter needs the binding in place.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public class HoneyActionView_ViewBinding implements Unbinder {
  private HoneyActionView target;

  @UiThread
  public HoneyActionView_ViewBinding(HoneyActionView target) {
    this(target, target);
  }

  @UiThread
  public HoneyActionView_ViewBinding(HoneyActionView target, View source) {
    this.target = target;

    // The root field must be the RoundRectView from view_honey_action, which is why its type is
    // checked on lookup.
    target.root = Utils.findRequiredViewAsType(source, R.id.view_honey_action_root, "field 'root'", RoundRectView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_honey_action_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneyActionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
  }
}
