/*
 * Connects RegistrationFragment to its inflated layout. The constructor looks up each view by id,
 * casts it into the fragment's fields, and installs debounced click listeners that call
 * onClickLegal and onClickAction. unbind reverses this by nulling the fields, removing both
 * listeners and clearing target, so a second call throws IllegalStateException.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public class RegistrationFragment_ViewBinding implements Unbinder {

  private RegistrationFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131362643;

  private View view2131362635;

  public RegistrationFragment_ViewBinding(final RegistrationFragment target,
                                          View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.root = Utils.findRequiredViewAsType(source, R.id.fragment_registration_root, "field 'root'", KeyboardRelativeLayout.class);
    target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_registration_nav, "field 'navBar'", HoneyNavigationView.class);
    target.inpFirstName = Utils.findRequiredViewAsType(source, R.id.fragment_registration_first_name, "field 'inpFirstName'", HoneyInputView.class);
    target.inpLastName = Utils.findRequiredViewAsType(source, R.id.fragment_registration_last_name, "field 'inpLastName'", HoneyInputView.class);
    target.inpEmail = Utils.findRequiredViewAsType(source, R.id.fragment_registration_email, "field 'inpEmail'", HoneyInputView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_registration_footer, "field 'footer'", RelativeLayout.class);
    target.checkBoxTOS = Utils.findRequiredViewAsType(source, R.id.fragment_registration_radio, "field 'checkBoxTOS'", CheckBox.class);
    // One lookup serves both the field and the click handler, so the listener goes on the same
    // instance the fragment holds.
    view = Utils.findRequiredView(source, R.id.fragment_registration_sub_action, "field 'txtSubAction' and method 'onClickLegal'");
    target.txtSubAction = Utils.castView(view, R.id.fragment_registration_sub_action, "field 'txtSubAction'", TextView.class);
    view2131362643 = view;
    // DebouncingOnClickListener drops a click that comes immediately after another, so one double
    // tap calls onClickLegal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLegal();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_registration_action, "field 'btnAction' and method 'onClickAction'");
    target.btnAction = Utils.castView(view, R.id.fragment_registration_action, "field 'btnAction'", HoneyActionView.class);
    view2131362635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
  }

  @Override public void unbind() {
    RegistrationFragment target = this.target;
    // Clearing target first makes any second call fail here instead of touching fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.navBar = null;
    target.inpFirstName = null;
    target.inpLastName = null;
    target.inpEmail = null;
    target.footer = null;
    target.checkBoxTOS = null;
    target.txtSubAction = null;
    target.btnAction = null;

    view2131362643.setOnClickListener(null);
    view2131362643 = null;
    view2131362635.setOnClickListener(null);
    view2131362635 = null;
  }
}
