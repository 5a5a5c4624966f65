/*
 * Connects a SignInFragment to its inflated layout. The constructor finds each required view by
 * id, casts it into the fragment's fields, and attaches debouncing click listeners that call
 * onClickForgotPassword and onClickAction. unbind reverses this by clearing the fields and
 * listeners, and works only once per binding.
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
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

/**
 * Binds the views and click listeners of a SignInFragment.
 *
 * @see Unbinder
 */


public class SignInFragment_ViewBinding implements Unbinder {
    private SignInFragment target;

    /**
     * These views are kept so unbind can remove their click listeners after the fragment's fields
     * are cleared.
     */
    private View subActionView;
    private View actionView;



    public SignInFragment_ViewBinding(SignInFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.root = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_root, "field 'root'", KeyboardRelativeLayout.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_nav, "field 'navBar'", HoneyNavigationView.class);
        target.inpEmail = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_email, "field 'inpEmail'", HoneyInputView.class);
        target.inpPassword = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_password, "field 'inpPassword'", HoneyInputView.class);
        target.inpSlug = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_slug, "field 'inpSlug'", HoneyInputView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_sign_in_footer, "field 'footer'", RelativeLayout.class);

        // The description names both the field and the click method, because this one view serves
        // both.
        View subAction = Utils.findRequiredView(source, R.id.fragment_sign_in_sub_action, "field 'btnSubAction' and method 'onClickForgotPassword'");
        target.btnSubAction = Utils.castView(subAction, R.id.fragment_sign_in_sub_action, "field 'btnSubAction'", TextView.class);
        subActionView = subAction;

        // The debouncing listener guards against repeated rapid clicks reaching the fragment.
        subAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickForgotPassword();
            }
        });

        View btnAction = Utils.findRequiredView(source, R.id.fragment_sign_in_action, "field 'btnAction' and method 'onClickAction'");
        target.btnAction = Utils.castView(btnAction, R.id.fragment_sign_in_action, "field 'btnAction'", HoneyActionView.class);
        actionView = btnAction;

        btnAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAction();
            }
        });
    }

    @Override
    public void unbind() {
        SignInFragment target = this.target;

        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.root = null;
            target.navBar = null;
            target.inpEmail = null;
            target.inpPassword = null;
            target.inpSlug = null;
            target.footer = null;
            target.btnSubAction = null;
            target.btnAction = null;

            // The listeners are removed because the anonymous listeners hold the fragment, and
            // clearing them lets the views stop referencing it.
            subActionView.setOnClickListener(null);
            subActionView = null;
            actionView.setOnClickListener(null);
            actionView = null;
        }
    }
}
