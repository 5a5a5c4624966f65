/*
 * Binds ResetSuccessFragment's navBar, txtInfo and btnAction from the inflated view, and routes
 * debounced clicks on the action view to onClickAction. unbind nulls those fields, removes that
 * listener and throws IllegalStateException when called a second time.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

public class ResetSuccessFragment_ViewBinding implements Unbinder {

  private ResetSuccessFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131362644;

  public ResetSuccessFragment_ViewBinding(final ResetSuccessFragment target,
                                          View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_reset_success_nav, "field 'navBar'", HoneyNavigationView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_reset_success_info, "field 'txtInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_reset_success_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_reset_success_action, "field 'btnAction'", HoneyActionView.class);
    view2131362644 = view;
    // The debounced listener drops a click that comes immediately after another, so one double tap
    // cannot call setPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override public void unbind() {
    ResetSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.txtInfo = null;
    target.btnAction = null;

    view2131362644.setOnClickListener(null);
    view2131362644 = null;
  }
}
