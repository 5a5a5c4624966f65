/*
 * Finds the container LinearLayout under a source view by its required id, stores it in the
 * ViewPagerIndicator, and clears it on unbind. A second unbind throws because the target has
 * already been dropped.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ViewPagerIndicator_ViewBinding implements Unbinder {
  private ViewPagerIndicator target;

  public ViewPagerIndicator_ViewBinding(ViewPagerIndicator target) {
    this(target, target);
  }

  public ViewPagerIndicator_ViewBinding(ViewPagerIndicator target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.view_view_pager_indicator_container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ViewPagerIndicator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
