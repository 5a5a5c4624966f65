/*
 * Looks up the four child views a HoneyButtonView needs by resource id and stores them in its
 * fields, then clears those fields again in unbind. The one-argument constructor searches inside
 * the target itself. unbind can run only once, because the second call finds the stored target
 * already null and throws.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public class HoneyButtonView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HoneyButtonView target;

  public HoneyButtonView_ViewBinding(HoneyButtonView target) {
    this(target, target);
  }

  public HoneyButtonView_ViewBinding(HoneyButtonView target, View source) {
    this.target = target;

    // Each lookup is required and checked against its class, so a layout lacking one of these ids,
    // or holding a view of another type, fails here rather than on first use.
    target.bubble = Utils.findRequiredViewAsType(source, R.id.view_honey_button_bubble, "field 'bubble'", RoundRectView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.view_honey_button_container, "field 'container'", RelativeLayout.class);
    // The dot is only used as a plain View, so it is fetched without a type check.
    target.dot = Utils.findRequiredView(source, R.id.view_honey_button_dot, "field 'dot'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_honey_button_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    HoneyButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubble = null;
    target.container = null;
    target.dot = null;
    target.title = null;
  }
}
