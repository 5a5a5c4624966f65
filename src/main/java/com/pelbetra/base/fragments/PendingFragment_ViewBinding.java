/*
 * Binds the pending screen's navigation bar, header, info text, sub-action text and action button
 * into a PendingFragment. It also routes taps on the action button to onClickAction. Only the
 * action button gets a listener, so unbind detaches just that one. Calling unbind a second time
 * throws.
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

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  /**
   * Held separately so the listener can still be removed after the fragment's btnAction field is
   * cleared.
   */
  private View view7f0a0334;

  public PendingFragment_ViewBinding(final PendingFragment target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_pending_nav, "field 'navBar'", HoneyNavigationView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.fragment_pending_header, "field 'txtHeader'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_pending_info, "field 'txtInfo'", TextView.class);
    target.btnSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_pending_sub_action, "field 'btnSubAction'", TextView.class);
    // The view is found once and used for both the btnAction field and the onClickAction handler.
    view = Utils.findRequiredView(source, R.id.fragment_pending_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_pending_action, "field 'btnAction'", HoneyActionView.class);
    view7f0a0334 = view;
    // Debouncing keeps a fast double tap from calling onClickAction, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // The null target shows the bindings were cleared earlier, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.txtHeader = null;
    target.txtInfo = null;
    target.btnSubAction = null;
    target.btnAction = null;

    // Detaching the listener drops the anonymous listener's hold on the fragment.
    view7f0a0334.setOnClickListener(null);
    view7f0a0334 = null;
  }
}
