/*
 * Connects the fragment's view fields to views in its inflated layout and routes taps on the image
 * and action views to onClickImage and onClickAction, then undoes all of it in unbind. The
 * constructor looks up each view by id and fails with the quoted field name if the view is missing
 * or has the wrong type. It keeps the two clickable views so their listeners can be removed later.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class CommunityCreationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CommunityCreationFragment target;

  /**
   * The two clickable views, kept only so unbind can detach their listeners.
   */
  private View view7f0a02e0;
  private View view7f0a02dc;

  public CommunityCreationFragment_ViewBinding(final CommunityCreationFragment target,
      View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_root, "field 'root'", KeyboardRelativeLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_nav, "field 'navBar'", HoneyNavigationView.class);
    view = Utils.findRequiredView(source, R.id.fragment_community_creation_image, "field 'inpImage' and method 'onClickImage'");
    target.inpImage = Utils.castView(view, R.id.fragment_community_creation_image, "field 'inpImage'", HoneyInputImageView.class);
    view7f0a02e0 = view;
    // The debouncing listener filters out rapid repeated taps, so a quick double tap opens one
    // image chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    target.inpName = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_name, "field 'inpName'", HoneyInputView.class);
    target.inpCover = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_domain_mask, "field 'inpCover'", HoneyInputView.class);
    target.inpDomain = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_domain, "field 'inpDomain'", HoneyInputView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_community_creation_footer, "field 'footer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_community_creation_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_community_creation_action, "field 'btnAction'", HoneyActionView.class);
    view7f0a02dc = view;
    // Debounced the same way, so a double tap submits the creation request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityCreationFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds on to views from a destroyed layout.
    target.root = null;
    target.navBar = null;
    target.inpImage = null;
    target.inpName = null;
    target.inpCover = null;
    target.inpDomain = null;
    target.footer = null;
    target.btnAction = null;

    // Removing the listeners drops the views' references to the fragment held through the click
    // callbacks.
    view7f0a02e0.setOnClickListener(null);
    view7f0a02e0 = null;
    view7f0a02dc.setOnClickListener(null);
    view7f0a02dc = null;
  }
}
