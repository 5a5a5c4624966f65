/*
 * Butter Knife binding for VerificationFragment. The constructor looks up each required view by id
 * and assigns it to the fragment's fields, failing if a view is absent or of the wrong type. It
 * also wires the action view's clicks to onClickAction. unbind clears those fields and the
 * listener, and may be called once.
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

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View actionClickView;

  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_verification_nav, "field 'navBar'", HoneyNavigationView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.fragment_verification_header, "field 'txtHeader'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_verification_info, "field 'txtInfo'", TextView.class);
    target.btnSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_verification_sub_action, "field 'btnSubAction'", TextView.class);
    View actionView;
    // One lookup serves both the btnAction field and the click target; the description names both
    // for the error message.
    actionView = Utils.findRequiredView(source, R.id.fragment_verification_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(actionView, R.id.fragment_verification_action, "field 'btnAction'", HoneyActionView.class);
    actionClickView = actionView;
    // The debouncing listener drops rapid repeat clicks, so one tap triggers a single page change.
    actionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    final VerificationFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.txtHeader = null;
    target.txtInfo = null;
    target.btnSubAction = null;
    target.btnAction = null;

    actionClickView.setOnClickListener(null);
    actionClickView = null;
  }
}
