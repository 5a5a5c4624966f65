/*
 * Binds TermsActivity's view fields by looking up their IDs under a root view, and routes clicks
 * on the action button to target.action(). The one-argument constructor uses the window's decor
 * view as that root. unbind clears the fields and the click listener, and can run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class TermsActivity_ViewBinding implements Unbinder {
  private TermsActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewAction;

  public TermsActivity_ViewBinding(TermsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TermsActivity_ViewBinding(final TermsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_terms_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.activity_terms_subtitle, "field 'subtitle'", TextView.class);
    target.termsText = Utils.findRequiredViewAsType(source, R.id.activity_terms_terms, "field 'termsText'", TextView.class);
    target.privacyPolicyLink = Utils.findRequiredViewAsType(source, R.id.activity_terms_privacy_policy, "field 'privacyPolicyLink'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_terms_scroll_view, "field 'scrollView'", ScrollView.class);
    // Looked up once as a plain View because it serves both the actionButton field and the
    // action() click handler; it is then cast.
    view = Utils.findRequiredView(source, R.id.activity_terms_action, "field 'actionButton' and method 'action'");
    target.actionButton = Utils.castView(view, R.id.activity_terms_action, "field 'actionButton'", TextView.class);
    viewAction = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.termsText = null;
    target.privacyPolicyLink = null;
    target.scrollView = null;
    target.actionButton = null;

    // Removing the listener drops the view's reference to the activity.
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
