/*
 * Binds PremiumPillView's text field to its view by id and clears it on unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PremiumPillView_ViewBinding implements Unbinder {
  private PremiumPillView target;

  public PremiumPillView_ViewBinding(PremiumPillView target) {
    this(target, target);
  }

  /**
   * A missing id or non-TextView view makes the required lookup throw during construction.
   */
  public PremiumPillView_ViewBinding(PremiumPillView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.view_premium_pill_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    PremiumPillView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
