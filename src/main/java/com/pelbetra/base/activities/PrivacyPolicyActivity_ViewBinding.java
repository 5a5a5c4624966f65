/*
 * Binds the privacy policy screen's title, subtitle, policy text and action button to their views
 * by id, and sends taps on the action button to the activity's action method. The click goes
 * through a debouncing listener. unbind clears those fields and removes that listener, and it may
 * run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  private View actionButtonClickView;

  /**
   * With only the activity given, views are looked up under its window's decor view, so the
   * content view must already be set.
   */
  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_privacy_policy_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.activity_privacy_policy_subtitle, "field 'subtitle'", TextView.class);
    target.privacyText = Utils.findRequiredViewAsType(source, R.id.activity_privacy_policy_policy, "field 'privacyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_privacy_policy_action, "field 'actionButton' and method 'action'");
    target.actionButton = Utils.castView(view, R.id.activity_privacy_policy_action, "field 'actionButton'", TextView.class);
    // The button view is kept so unbind can remove its click listener later.
    actionButtonClickView = view;
    // The debouncing listener keeps a rapid double tap from running action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.privacyText = null;
    target.actionButton = null;

    actionButtonClickView.setOnClickListener(null);
    actionButtonClickView = null;
  }
}
