/*
 * Wires the views of the community display layout into a CommunityDisplayFragment and later
 * releases them. The constructor finds each required view by id in the given root and assigns it
 * to a fragment field. It also attaches a debouncing click listener to the action view that calls
 * onClickAction. unbind may be called once afterwards; it nulls the fragment's fields and detaches
 * that listener.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyNavigationView;

public class CommunityDisplayFragment_ViewBinding implements Unbinder {
  private CommunityDisplayFragment target;

  /**
   * Holds the action view separately so that unbind can still remove its click listener after
   * target.btnAction has been set to null.
   */
  private View btnActionView;

  @UiThread
  public CommunityDisplayFragment_ViewBinding(final CommunityDisplayFragment target, View source) {
    this.target = target;

    View view;
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_community_display_nav, "field 'navBar'", HoneyNavigationView.class);
    target.inpImage = Utils.findRequiredViewAsType(source, R.id.fragment_community_display_image, "field 'inpImage'", HoneyInputImageView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.fragment_community_display_header, "field 'txtHeader'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_community_display_info, "field 'txtInfo'", TextView.class);
    target.txtSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_community_display_sub_action, "field 'txtSubAction'", TextView.class);
    // The action view is looked up once as a plain View and then cast, so one instance serves as
    // both the btnAction field and the click source.
    view = Utils.findRequiredView(source, R.id.fragment_community_display_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_community_display_action, "field 'btnAction'", HoneyActionView.class);
    btnActionView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap does not run onClickAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDisplayFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws; each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.inpImage = null;
    target.txtHeader = null;
    target.txtInfo = null;
    target.txtSubAction = null;
    target.btnAction = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
