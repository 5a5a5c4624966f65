/*
 * Binds the input TextView and routes its clicks to onFocus through a debouncing listener, then on
 * unbind removes that listener and clears the field; unbinding twice throws.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class TextCustomFieldView_ViewBinding implements Unbinder {
  private TextCustomFieldView target;

  private View inputView;

  public TextCustomFieldView_ViewBinding(TextCustomFieldView target) {
    this(target, target);
  }

  public TextCustomFieldView_ViewBinding(final TextCustomFieldView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_custom_field_input, "field 'inputTextView' and method 'onFocus'");
    // One lookup serves both the field and the click handler: the view is found once, then cast to
    // TextView, failing if it is of another type.
    target.inputTextView = Utils.castView(view, R.id.view_custom_field_input, "field 'inputTextView'", TextView.class);
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFocus();
      }
    });
  }

  @Override
  public void unbind() {
    TextCustomFieldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTextView = null;

    inputView.setOnClickListener(null);
    inputView = null;
  }
}
