/*
 * Connects ForgotPasswordFragment's bound view fields to the matching views of its inflated layout
 * and sends action-button clicks to onClickAction. The fragment keeps the returned binding as its
 * Unbinder and calls unbind from onDestroyView. That call clears every field, detaches the click
 * listener and drops the target reference, so a second call throws.
 */
package com.pelbetra.base.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyActionView;
import com.pelbetra.base.views.HoneyInputView;
import com.pelbetra.base.views.HoneyNavigationView;
import com.pelbetra.base.views.KeyboardRelativeLayout;

@SuppressWarnings("SpellCheckingInspection")
public class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    /**
     * Held apart from the fragment field so that unbind can remove the click listener even after
     * btnAction has been cleared.
     */
    private View btnActionView;

    @UiThread
    public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with an exception naming the field, for
        // example when the root is not a KeyboardRelativeLayout.
        target.root = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_root, "field 'root'", KeyboardRelativeLayout.class);
        target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_nav, "field 'navBar'", HoneyNavigationView.class);
        target.inpEmail = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_email, "field 'inpEmail'", HoneyInputView.class);
        target.inpSlug = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_slug, "field 'inpSlug'", HoneyInputView.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_password_footer, "field 'footer'", RelativeLayout.class);
        // The action view is looked up once and serves both as the btnAction field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.fragment_forgot_password_action, "field 'btnAction' and method 'onClickAction'");
        target.btnAction = Utils.castView(view, R.id.fragment_forgot_password_action, "field 'btnAction'", HoneyActionView.class);
        btnActionView = view;
        // Debouncing drops a click that comes right after another one, so the presenter's
        // resetPassword is not called twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClickAction(); }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        // The target doubles as a one-shot guard: after the first unbind it is null, and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.navBar = null;
        target.inpEmail = null;
        target.inpSlug = null;
        target.footer = null;
        target.btnAction = null;

        // The listener is removed so that the view no longer keeps this binding and the fragment
        // reachable.
        btnActionView.setOnClickListener(null);
        btnActionView = null;
    }
}
