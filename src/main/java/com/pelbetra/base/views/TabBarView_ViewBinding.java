/*
 * Connects a TabBarView to its layout: it fills the bubble, border and tabButtons fields and
 * forwards clicks, the profile long press and bottom-bar touches to the view's handler methods.
 * The views that get listeners are kept in fields so unbind can detach every listener it set and
 * drop its references to the view. The one-argument constructor looks up children in the view
 * itself, and each lookup fails at once if its id is missing or of the wrong type.
 */
package com.pelbetra.base.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public class TabBarView_ViewBinding implements Unbinder {
  private TabBarView target;

  private View feedView;
  private View discoverView;
  private View createView;
  private View activityView;
  private View profileView;
  private View bottomBarView;

  public TabBarView_ViewBinding(TabBarView target) {
    this(target, target);
  }

  public TabBarView_ViewBinding(final TabBarView target, View source) {
    this.target = target;

    View view;
    target.bubble = Utils.findRequiredViewAsType(source, R.id.view_tab_bar_activity_bubble, "field 'bubble'", LinearLayout.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.view_tab_bar_user_border, "field 'border'", CircleView.class);
    view = Utils.findRequiredView(source, R.id.view_tab_bar_feed, "method 'onFeedClick'");
    feedView = view;
    // These debouncing click listeners ignore a click on any such view that arrives before the
    // main thread runs the reset posted after the last accepted click, which filters out rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_bar_discover, "method 'onDiscoverClick'");
    discoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscoverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_bar_create, "method 'onCreateClick'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_bar_activity, "method 'onActivityClick'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_bar_user, "method 'onProfileClick' and method 'onProfileLongClick'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileClick();
      }
    });
    // The long-click result is passed straight through: false, returned when the view has no
    // listener, leaves the press unconsumed so Android may still deliver an ordinary click on
    // release.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onProfileLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tab_bar_bottom_bar, "method 'onTouch'");
    bottomBarView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0);
      }
    });
    // The five lookups run in TAB_ constant order and none can yield null, so the null filter
    // keeps all five and index i is tab i.
    target.tabButtons = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.view_tab_bar_feed, "field 'tabButtons'", AppCompatImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.view_tab_bar_discover, "field 'tabButtons'", AppCompatImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.view_tab_bar_create, "field 'tabButtons'", AppCompatImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.view_tab_bar_activity, "field 'tabButtons'", AppCompatImageButton.class),
        Utils.findRequiredViewAsType(source, R.id.view_tab_bar_user, "field 'tabButtons'", AppCompatImageButton.class));
  }

  @Override
  public void unbind() {
    TabBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubble = null;
    target.border = null;
    target.tabButtons = null;

    // Each stored view loses its listeners because those anonymous listeners hold the target and
    // would otherwise keep it reachable.
    feedView.setOnClickListener(null);
    feedView = null;
    discoverView.setOnClickListener(null);
    discoverView = null;
    createView.setOnClickListener(null);
    createView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    profileView.setOnClickListener(null);
    profileView.setOnLongClickListener(null);
    profileView = null;
    bottomBarView.setOnTouchListener(null);
    bottomBarView = null;
  }
}
