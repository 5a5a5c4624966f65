/*
 * Binds CreatePickerView's two TextView fields by looking up their ids in a source view, and
 * clears them on unbind. The one-argument constructor searches the target view itself.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class CreatePickerView_ViewBinding implements Unbinder {
  private CreatePickerView target;

  public CreatePickerView_ViewBinding(CreatePickerView target) {
    this(target, target);
  }

  public CreatePickerView_ViewBinding(CreatePickerView target, View source) {
    this.target = target;

    target.pickerAction = Utils.findRequiredViewAsType(source, R.id.view_create_picker_action, "field 'pickerAction'", TextView.class);
    target.pickerCounter = Utils.findRequiredViewAsType(source, R.id.view_create_picker_counter, "field 'pickerCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    CreatePickerView target = this.target;
    // The target reference is nulled before the fields are cleared, so unbind works once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerAction = null;
    target.pickerCounter = null;
  }
}
