/*
 * Binds the activity's viewPager field to the layout view with the join-open-flow pager id, and
 * clears it on unbind. The lookup throws while the binding is built if that view is absent or is
 * not a ViewPager.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class JoinOpenFlowActivity_ViewBinding implements Unbinder {
  private JoinOpenFlowActivity target;

  public JoinOpenFlowActivity_ViewBinding(JoinOpenFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinOpenFlowActivity_ViewBinding(JoinOpenFlowActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_join_open_flow_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    JoinOpenFlowActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
