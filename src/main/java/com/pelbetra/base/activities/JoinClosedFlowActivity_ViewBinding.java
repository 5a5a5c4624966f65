/*
 * Binds the activity's viewPager field to the layout view with the join-closed-flow pager id, and
 * clears it on unbind. The lookup throws while the binding is built if that view is missing or is
 * not a ViewPager.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class JoinClosedFlowActivity_ViewBinding implements Unbinder {
  private JoinClosedFlowActivity target;

  public JoinClosedFlowActivity_ViewBinding(JoinClosedFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinClosedFlowActivity_ViewBinding(JoinClosedFlowActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_join_closed_flow_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JoinClosedFlowActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of silently succeeding; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
