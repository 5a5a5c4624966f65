/*
 * Points the view's inputEditText at the EditText with the shared custom-field input id and clears
 * that reference on unbind; the one-argument constructor searches the view itself, and a second
 * unbind throws.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class StringCustomFieldView_ViewBinding implements Unbinder {
  private StringCustomFieldView target;

  public StringCustomFieldView_ViewBinding(StringCustomFieldView target) {
    this(target, target);
  }

  public StringCustomFieldView_ViewBinding(StringCustomFieldView target, View source) {
    this.target = target;

    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.view_custom_field_input, "field 'inputEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    StringCustomFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
  }
}
