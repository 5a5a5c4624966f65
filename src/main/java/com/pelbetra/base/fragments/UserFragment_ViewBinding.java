/*
 * Connects a UserFragment's seven bound view fields to views found by id in the inflated layout;
 * unbind clears them all again.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;
import com.pelbetra.base.views.UserHeaderView;
import com.pelbetra.base.views.animations.UserDetailAnimationView;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Every lookup is required: ButterKnife's helper throws when an id is missing or the view has a
   * different type, and names the quoted field in its message. target is kept so that unbind
   * reaches the same fragment.
   */
  public UserFragment_ViewBinding(UserFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.fragment_user_progress_view, "field 'progressView'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.userHeaderView = Utils.findRequiredViewAsType(source, R.id.fragment_user_header, "field 'userHeaderView'", UserHeaderView.class);
    target.userDetailView = Utils.findRequiredViewAsType(source, R.id.fragment_user_detail_view, "field 'userDetailView'", UserDetailAnimationView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_user_smart_tab, "field 'tabLayout'", SmartTabLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.fragment_user_shadow, "field 'shadowView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_user_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails with this exception instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views, so the fragment no
    // longer holds them after unbinding.
    target.progressView = null;
    target.appBarLayout = null;
    target.userHeaderView = null;
    target.userDetailView = null;
    target.tabLayout = null;
    target.shadowView = null;
    target.viewPager = null;
  }
}
