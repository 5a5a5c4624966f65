/*
 * Wires five views from MainActivity's layout into that activity's fields and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given.
 */
package com.pelbetra.base.activities;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostCreationMenu;
import com.pelbetra.base.views.StaticViewPager;
import com.pelbetra.base.views.TabBarView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * class there, fails here instead of leaving a null field.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.activity_main_drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.activity_main_main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_view_pager, "field 'viewPager'", StaticViewPager.class);
    target.postCreationMenu = Utils.findRequiredViewAsType(source, R.id.activity_main_post_creation_view, "field 'postCreationMenu'", PostCreationMenu.class);
    target.tabBarView = Utils.findRequiredViewAsType(source, R.id.activity_main_tab_bar_view, "field 'tabBarView'", TabBarView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because target is cleared first, a second unbind call throws instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.mainContent = null;
    target.viewPager = null;
    target.postCreationMenu = null;
    target.tabBarView = null;
  }
}
