/*
 * Binds the four row views of AccountPickerSheetAdapter.ViewHolder by id from the row's root view,
 * and Utils fails when one is missing or has the wrong type. unbind nulls all four fields. It
 * throws on a second call because the target reference is dropped on the first.
 */
package com.pelbetra.base.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserViewRounded;

public class AccountPickerSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AccountPickerSheetAdapter.ViewHolder target;

    /**
     * Reached from ButterKnife.bind(this, view) in the ViewHolder constructor, once for each
     * inflated row.
     */
    public AccountPickerSheetAdapter$ViewHolder_ViewBinding(AccountPickerSheetAdapter.ViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.view_account_picker_user_icon, "field 'icon'", UserViewRounded.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.view_account_picker_user_name, "field 'name'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.view_account_picker_user_username, "field 'username'", TextView.class);
        target.detailIcon = Utils.findRequiredViewAsType(source, R.id.view_account_picker_user_detail_image, "field 'detailIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountPickerSheetAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.name = null;
        target.username = null;
        target.detailIcon = null;
    }
}
