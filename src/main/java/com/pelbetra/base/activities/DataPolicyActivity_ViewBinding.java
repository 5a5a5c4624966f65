/*
 * Connects DataPolicyActivity's four TextView fields to views found by id under a source view,
 * failing if any is missing or of the wrong type. The action view also gets a debounced click
 * listener that calls action(). unbind reverses this: it clears the fields and the listener, and a
 * second call throws.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class DataPolicyActivity_ViewBinding implements Unbinder {
  private DataPolicyActivity target;

  private View view2131361897;

  @UiThread
  public DataPolicyActivity_ViewBinding(DataPolicyActivity target) {
    // The decor view is searched, so the activity's content view must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataPolicyActivity_ViewBinding(final DataPolicyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_data_policy_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.activity_data_policy_subtitle, "field 'subtitle'", TextView.class);
    target.dataText = Utils.findRequiredViewAsType(source, R.id.activity_data_policy_policy, "field 'dataText'", TextView.class);
    // One view serves as both the actionButton field and the click target, so it is found once,
    // cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_data_policy_action, "field 'actionButton' and method 'action'");
    target.actionButton = Utils.castView(view, R.id.activity_data_policy_action, "field 'actionButton'", TextView.class);
    view2131361897 = view;
    // The debouncing listener collapses rapid repeat taps, so finish() is not triggered several
    // times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPolicyActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails loudly instead
    // of touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.dataText = null;
    target.actionButton = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
  }
}
