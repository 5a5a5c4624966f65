/*
 * Looks up each of the host fragment's views by id and assigns it to the matching field, throwing
 * with the quoted field description when a view is missing or of the wrong type. The search view
 * is also wired to call search() on click and is remembered here so unbind can remove that
 * listener. unbind nulls every bound field and clears the click listener, and a second call throws
 * because the target is already cleared.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;

public class DiscoverHostFragment_ViewBinding implements Unbinder {
  private DiscoverHostFragment target;

  /**
   * Holds the search view separately from the fragment's field, which unbind nulls first, so its
   * click listener can still be removed afterwards.
   */
  private View view7f0a02f6;

  public DiscoverHostFragment_ViewBinding(final DiscoverHostFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // Looked up without a type check because searchView is declared as a plain View; the message
    // names both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.fragment_discover_host_search, "field 'searchView' and method 'search'");
    target.searchView = view;
    view7f0a02f6 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_search_icon, "field 'searchIcon'", ImageView.class);
    target.tabStripContainer = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_tab_strip_container, "field 'tabStripContainer'", RelativeLayout.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_tab_strip, "field 'tabStrip'", SmartTabLayout.class);
    target.tabStripShadowLeft = Utils.findRequiredView(source, R.id.fragment_discover_host_tab_strip_shadow_left, "field 'tabStripShadowLeft'");
    target.tabStripShadowRight = Utils.findRequiredView(source, R.id.fragment_discover_host_tab_strip_shadow_right, "field 'tabStripShadowRight'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_discover_host_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DiscoverHostFragment target = this.target;
    // A null target means unbind already ran; calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbarLayout = null;
    target.searchView = null;
    target.searchIcon = null;
    target.tabStripContainer = null;
    target.tabStrip = null;
    target.tabStripShadowLeft = null;
    target.tabStripShadowRight = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the fragment through target.search().
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
  }
}
