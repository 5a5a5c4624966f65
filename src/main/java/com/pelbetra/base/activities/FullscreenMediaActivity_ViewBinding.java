/*
 * Binds the fullscreen media activity's views by id into its fields and routes taps on the close
 * view to the activity's close(). unbind() nulls those fields and detaches the listener, and may
 * run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelbetra.base.R;

public class FullscreenMediaActivity_ViewBinding implements Unbinder {
  private FullscreenMediaActivity target;

  private View closeButtonView;

  @UiThread
  public FullscreenMediaActivity_ViewBinding(FullscreenMediaActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullscreenMediaActivity_ViewBinding(final FullscreenMediaActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_media_root, "field 'rootView'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_media_view_pager, "field 'viewPager'", ViewPager.class);
    target.controlHUD = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_media_HUD, "field 'controlHUD'", RelativeLayout.class);
    // The close view is looked up once, then cast for the field and kept in closeButtonView so
    // unbind() can later detach its listener.
    View view = Utils.findRequiredView(source, R.id.activity_fullscreen_media_close, "field 'closeButton' and method 'close'");
    target.closeButton = Utils.castView(view, R.id.activity_fullscreen_media_close, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    // The debouncing listener drops a quick second tap, so close() does not run twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.activity_fullscreen_media_tabs, "field 'tabs'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullscreenMediaActivity target = this.target;
    // A second unbind() fails here instead of clearing fields of a binding that is no longer live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.viewPager = null;
    target.controlHUD = null;
    target.closeButton = null;
    target.tabs = null;

    // Removing the listener frees the anonymous class that still holds the activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
