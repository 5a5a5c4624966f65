/*
 * Binds the tab strip and the pager from an ActivityTabFragment layout into the fragment's fields,
 * and sets both back to null on unbind.
 */
package com.pelbetra.base.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.StaticViewPager;

public class ActivityTabFragment_ViewBinding implements Unbinder {
  private ActivityTabFragment target;

  public ActivityTabFragment_ViewBinding(ActivityTabFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type. The field name is
    // given in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_view_pager, "field 'viewPager'", StaticViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityTabFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
