/*
 * Connects UserPickerSheetActivity's view fields to the views in its layout and routes taps on the
 * start button to onClickStart. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches the given root. Utils fails when a required view is missing or has
 * the wrong type. unbind clears the fields and the click listener and may run only once.
 */
package com.pelbetra.base.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pchmn.materialchips.ChipsInput;
import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public class UserPickerSheetActivity_ViewBinding implements Unbinder {
    private UserPickerSheetActivity target;

    /**
     * Keeps the start button so unbind can still detach its click listener after the target's
     * fields are nulled.
     */
    private View view7f0a0672;

    public UserPickerSheetActivity_ViewBinding(UserPickerSheetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserPickerSheetActivity_ViewBinding(final UserPickerSheetActivity target,
                                               View source) {
        this.target = target;

        View view;
        target.textSearch = Utils.findRequiredViewAsType(source, R.id.activity_user_picker_sheet_search, "field 'textSearch'", ChipsInput.class);
        target.zeroStateLayout = Utils.findRequiredViewAsType(source, R.id.activity_user_picker_sheet_zero_state_layout, "field 'zeroStateLayout'", ZeroStateLayout.class);
        view = Utils.findRequiredView(source, R.id.view_user_picker_sheet_footer_start, "field 'startButton' and method 'onClickStart'");
        target.startButton = Utils.castView(view, R.id.view_user_picker_sheet_footer_start, "field 'startButton'", Button.class);
        view7f0a0672 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
        // onClickStart twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStart();
            }
        });
    }

    @Override
    public void unbind() {
        UserPickerSheetActivity target = this.target;
        // The target is nulled on the first call, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textSearch = null;
        target.zeroStateLayout = null;
        target.startButton = null;

        view7f0a0672.setOnClickListener(null);
        view7f0a0672 = null;
    }
}
