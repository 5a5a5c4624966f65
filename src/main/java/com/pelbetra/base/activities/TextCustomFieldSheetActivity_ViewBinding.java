/*
 * Binds TextCustomFieldSheetActivity's input field and done button under a root view, and sends
 * done clicks to onDone. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls both fields and removes the click listener, and throws if called twice.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class TextCustomFieldSheetActivity_ViewBinding implements Unbinder {
  private TextCustomFieldSheetActivity target;

  /**
   * Held so unbind can detach the listener after the target's fields are cleared.
   */
  private View viewDone;

  public TextCustomFieldSheetActivity_ViewBinding(TextCustomFieldSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextCustomFieldSheetActivity_ViewBinding(final TextCustomFieldSheetActivity target, View source) {
    this.target = target;

    View view;
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.activity_text_custom_field_input, "field 'inputEditText'", EditText.class);
    // Looked up once as a View because it feeds both the doneButton field and the onDone handler;
    // it is then cast to Button.
    view = Utils.findRequiredView(source, R.id.view_custom_field_sheet_footer_done, "field 'doneButton' and method 'onDone'");
    target.doneButton = Utils.castView(view, R.id.view_custom_field_sheet_footer_done, "field 'doneButton'", Button.class);
    viewDone = view;
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    TextCustomFieldSheetActivity target = this.target;
    // The target is cleared before the fields, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;
    target.doneButton = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
