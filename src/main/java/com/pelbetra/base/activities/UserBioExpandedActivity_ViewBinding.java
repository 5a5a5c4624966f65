/*
 * Binds UserBioExpandedActivity's input field and sends clicks on the footer's done button to
 * onDone. The one-argument constructor searches the window's decor view. unbind clears the field
 * and the listener, and throws on a second call.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class UserBioExpandedActivity_ViewBinding implements Unbinder {
  private UserBioExpandedActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View viewDone;

  public UserBioExpandedActivity_ViewBinding(UserBioExpandedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserBioExpandedActivity_ViewBinding(final UserBioExpandedActivity target, View source) {
    this.target = target;

    View view;
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.activity_user_bio_expanded_input, "field 'inputEditText'", EditText.class);
    // The done button has no field of its own; it is looked up only to attach the onDone handler.
    view = Utils.findRequiredView(source, R.id.view_user_bio_expanded_footer_done, "method 'onDone'");
    viewDone = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    UserBioExpandedActivity target = this.target;
    // The target is nulled first, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEditText = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
