/*
 * ButterKnife binding that looks up the view pager by id in the given view (the window's decor
 * view by default) and assigns it to the activity. unbind clears the field and throws if it has
 * already been called.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class InviteFlowActivity_ViewBinding implements Unbinder {
  private InviteFlowActivity target;

  public InviteFlowActivity_ViewBinding(InviteFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFlowActivity_ViewBinding(InviteFlowActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_invite_flow_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InviteFlowActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
