/*
 * ButterKnife binding that finds the nav bar and container views and assigns them to
 * AccountActionsActivity's fields, then nulls them on unbind. A binding can be cleared only once:
 * unbind drops the target, so a second call throws IllegalStateException.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyNavigationView;

public class AccountActionsActivity_ViewBinding implements Unbinder {
  private AccountActionsActivity target;

  public AccountActionsActivity_ViewBinding(AccountActionsActivity target) {
    // The one-argument form searches the activity's entire window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountActionsActivity_ViewBinding(AccountActionsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.activity_account_actions_nav, "field 'navBar'", HoneyNavigationView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.activity_account_actions_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AccountActionsActivity target = this.target;
    // The target is read into a local and nulled first, so a repeated unbind fails fast instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.container = null;
  }
}
