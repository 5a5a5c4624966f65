/*
 * Connects ProfileCreationFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the image and action views to onClickImage and onClickAction. unbind reverses this: it
 * nulls the fields and removes both listeners, and a second call throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class ProfileCreationFragment_ViewBinding implements Unbinder {
  private ProfileCreationFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view7f0a0345;

  private View view7f0a0342;

  /**
   * Each required lookup fails with an exception when the id is missing from the layout or the
   * view has another type, so a layout change shows up at bind time.
   */
  public ProfileCreationFragment_ViewBinding(final ProfileCreationFragment target,
      View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_root, "field 'root'", KeyboardRelativeLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_nav, "field 'navBar'", HoneyNavigationView.class);
    view = Utils.findRequiredView(source, R.id.fragment_profile_creation_image, "field 'inpImage' and method 'onClickImage'");
    target.inpImage = Utils.castView(view, R.id.fragment_profile_creation_image, "field 'inpImage'", HoneyInputImageView.class);
    view7f0a0345 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which limits double uploads from one
    // burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImage();
      }
    });
    target.inpUsername = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_username, "field 'inpUsername'", HoneyInputView.class);
    target.inpBiography = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_bio, "field 'inpBiography'", HoneyInputView.class);
    target.inpPassword = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_password, "field 'inpPassword'", HoneyInputView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_footer, "field 'footer'", RelativeLayout.class);
    target.txtSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_profile_creation_sub_action, "field 'txtSubAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_profile_creation_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_profile_creation_action, "field 'btnAction'", HoneyActionView.class);
    view7f0a0342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileCreationFragment target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.navBar = null;
    target.inpImage = null;
    target.inpUsername = null;
    target.inpBiography = null;
    target.inpPassword = null;
    target.footer = null;
    target.txtSubAction = null;
    target.btnAction = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    view7f0a0345.setOnClickListener(null);
    view7f0a0345 = null;
    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
  }
}
