/*
 * Binds the invite screen's views from an inflated layout into an InviteFragment and wires three
 * click handlers, then undoes all of it in unbind. The constructor looks up each required view by
 * id and assigns it to the fragment's field. For the share box, the info text and the action
 * button, it also keeps its own reference so the listener can be removed later. The constructor
 * must run after the layout is inflated, and unbind may run only once per instance.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyNavigationView;

public class InviteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already cleared.
   */
  private InviteFragment target;

  /**
   * Kept so unbind can detach the share box's click listener even after the fragment's own field
   * is nulled.
   */
  private View view7f0a032b;

  private View view7f0a032a;

  private View view7f0a0327;

  public InviteFragment_ViewBinding(final InviteFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and uses
    // the quoted text in the error message.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_invite_nav, "field 'navBar'", HoneyNavigationView.class);
    target.shareLink = Utils.findRequiredViewAsType(source, R.id.fragment_invite_link_url, "field 'shareLink'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_invite_link_box, "field 'shareBox' and method 'onClickShare'");
    target.shareBox = Utils.castView(view, R.id.fragment_invite_link_box, "field 'shareBox'", RoundRectView.class);
    view7f0a032b = view;
    // The debouncing listener drops rapid repeated taps, so onClickShare is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.fragment_invite_link_box_icon, "field 'shareIcon'", ImageView.class);
    target.shareDetail = Utils.findRequiredViewAsType(source, R.id.fragment_invite_link_detail, "field 'shareDetail'", TextView.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.fragment_invite_header, "field 'txtHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_invite_info, "field 'txtInfo' and method 'onClickControlCenter'");
    target.txtInfo = Utils.castView(view, R.id.fragment_invite_info, "field 'txtInfo'", TextView.class);
    view7f0a032a = view;
    // Tapping the info text calls onClickControlCenter on the fragment, not an info-specific
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickControlCenter();
      }
    });
    target.btnSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_invite_sub_action, "field 'btnSubAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_invite_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_invite_action, "field 'btnAction'", HoneyActionView.class);
    view7f0a0327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFragment target = this.target;
    // A second unbind throws instead of failing silently on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.shareLink = null;
    target.shareBox = null;
    target.shareIcon = null;
    target.shareDetail = null;
    target.txtHeader = null;
    target.txtInfo = null;
    target.btnSubAction = null;
    target.btnAction = null;

    // Removing the listeners stops the views from keeping references to the anonymous listeners,
    // which capture the fragment.
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a032a.setOnClickListener(null);
    view7f0a032a = null;
    view7f0a0327.setOnClickListener(null);
    view7f0a0327 = null;
  }
}
