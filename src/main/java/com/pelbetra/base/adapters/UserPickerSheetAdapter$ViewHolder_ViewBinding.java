/*
 * Attaches the four row views of a UserPickerSheetAdapter.ViewHolder by id from the inflated row:
 * user icon view, name, username and selection radio button. unbind nulls those fields and the
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatUserView;

public class UserPickerSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserPickerSheetAdapter.ViewHolder target;

  @UiThread
  public UserPickerSheetAdapter$ViewHolder_ViewBinding(UserPickerSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class; user must be a
    // ChatUserView and button a RadioButton.
    target.user = Utils.findRequiredViewAsType(source, R.id.view_user_picker_sheet_icon, "field 'user'", ChatUserView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_user_picker_sheet_name, "field 'name'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.view_user_picker_sheet_username, "field 'username'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.view_user_picker_sheet_button, "field 'button'", RadioButton.class);
  }

  @Override
  public void unbind() {
    UserPickerSheetAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user = null;
    target.name = null;
    target.username = null;
    target.button = null;
  }
}
