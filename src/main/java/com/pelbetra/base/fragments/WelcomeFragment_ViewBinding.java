/*
 * Butter Knife binding for WelcomeFragment. The constructor assigns the info text and three
 * buttons by id, failing if any is missing or of the wrong type. It sets up no click listeners,
 * because the fragment attaches them in its button setup. unbind nulls the four fields and throws
 * if called again.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyButtonView;

public class WelcomeFragment_ViewBinding implements Unbinder {
  private WelcomeFragment target;

  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    this.target = target;

    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_welcome_info, "field 'txtInfo'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.fragment_welcome_button_1, "field 'btn1'", HoneyButtonView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.fragment_welcome_button_2, "field 'btn2'", HoneyButtonView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.fragment_welcome_button_3, "field 'btn3'", HoneyButtonView.class);
  }

  @Override
  public void unbind() {
    final WelcomeFragment target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
