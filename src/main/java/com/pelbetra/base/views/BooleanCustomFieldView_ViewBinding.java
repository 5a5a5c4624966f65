/*
 * Binds a BooleanCustomFieldView's switch and on/off label fields to views looked up by id in a
 * source view, and unbind later sets both fields back to null. The lookups run only in the
 * two-argument constructor, and unbind can succeed only once per binding.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class BooleanCustomFieldView_ViewBinding implements Unbinder {
  private BooleanCustomFieldView target;

  public BooleanCustomFieldView_ViewBinding(BooleanCustomFieldView target) {
    // Passing the target as its own source means the ids are searched inside the custom view's own
    // hierarchy.
    this(target, target);
  }

  public BooleanCustomFieldView_ViewBinding(BooleanCustomFieldView target, View source) {
    this.target = target;

    target.switchView = Utils.findRequiredViewAsType(source, R.id.view_custom_field_boolean_switch, "field 'switchView'", Switch.class);
    target.onOffView = Utils.findRequiredViewAsType(source, R.id.view_custom_field_boolean_on_off_label, "field 'onOffView'", TextView.class);
  }

  @Override
  public void unbind() {
    BooleanCustomFieldView target = this.target;
    // Because target is nulled on the first call, a second unbind always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchView = null;
    target.onOffView = null;
  }
}
