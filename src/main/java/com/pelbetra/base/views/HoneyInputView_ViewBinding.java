/*
 * Sets the input, image and detail fields of a HoneyInputView from views found by id in source,
 * which is the target itself when the one-argument constructor is used, and nulls them again in
 * unbind.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HoneyInputView_ViewBinding implements Unbinder {
  private HoneyInputView target;

  public HoneyInputView_ViewBinding(HoneyInputView target) {
    this(target, target);
  }

  public HoneyInputView_ViewBinding(HoneyInputView target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.view_honey_input_input, "field 'input'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.view_honey_input_drawable, "field 'image'", ImageView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.view_honey_input_detail, "field 'detail'", TextView.class);
  }

  @Override
  public void unbind() {
    HoneyInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a later call sees null and throws.
    this.target = null;

    target.input = null;
    target.image = null;
    target.detail = null;
  }
}
