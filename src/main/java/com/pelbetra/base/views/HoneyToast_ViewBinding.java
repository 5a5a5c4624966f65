/*
 * Connects HoneyToast's three view fields to views found by id, and clears them again in unbind().
 * The single-argument constructor searches inside the toast itself. unbind() may run once per
 * binding, and a repeat call throws IllegalStateException.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class HoneyToast_ViewBinding implements Unbinder {
  private HoneyToast target;

  @UiThread
  public HoneyToast_ViewBinding(HoneyToast target) {
    this(target, target);
  }

  @UiThread
  public HoneyToast_ViewBinding(HoneyToast target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or the view has a different type, so
    // a layout that drops or retypes these views fails at bind time.
    target.loafRoot = Utils.findRequiredViewAsType(source, R.id.view_honey_toast_loaf_root, "field 'loafRoot'", RelativeLayout.class);
    target.loafWrap = Utils.findRequiredViewAsType(source, R.id.view_honey_toast_loaf_wrap, "field 'loafWrap'", RelativeLayout.class);
    target.loafText = Utils.findRequiredViewAsType(source, R.id.view_honey_toast_loaf_text, "field 'loafText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneyToast target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loafRoot = null;
    target.loafWrap = null;
    target.loafText = null;
  }
}
