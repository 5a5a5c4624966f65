/*
 * Attaches the CFOnboardingFragment views to the fragment's fields by id and wires the action
 * view's click to onClickAction. Unbind releases both. Each lookup throws when the id is missing
 * or the view has another type, so the layout must hold all six views.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class CFOnboardingFragment_ViewBinding implements Unbinder {
  private CFOnboardingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the action view.
   */
  private View view7f0a02d1;

  public CFOnboardingFragment_ViewBinding(final CFOnboardingFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_cf_onboarding_root, "field 'root'", KeyboardRelativeLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_cf_onboarding_nav, "field 'navBar'", HoneyNavigationView.class);
    target.containerFields = Utils.findRequiredViewAsType(source, R.id.fragment_cf_onboarding_fields, "field 'containerFields'", LinearLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_cf_onboarding_footer, "field 'footer'", RelativeLayout.class);
    target.txtSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_cf_onboarding_sub_action, "field 'txtSubAction'", TextView.class);
    View view;
    // The action view is looked up once and serves both as the btnAction field and as the click
    // source. Its message names both uses.
    view = Utils.findRequiredView(source, R.id.fragment_cf_onboarding_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_cf_onboarding_action, "field 'btnAction'", HoneyActionView.class);
    view7f0a02d1 = view;
    // The debouncing listener drops a click that follows right after another, so a fast double tap
    // reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    CFOnboardingFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.navBar = null;
    target.containerFields = null;
    target.footer = null;
    target.txtSubAction = null;
    target.btnAction = null;

    // Removing the listener stops clicks from reaching a fragment that is no longer bound.
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
