/*
 * Connects FlowCompletedFragment's bound view fields to the matching views of its inflated layout
 * and sends clicks on the action button to onClickAction. The constructor does all lookups at
 * once, and unbind undoes them: it clears the fragment's fields and removes the click listener.
 * The target field doubles as a guard, so unbind works only once for each binding.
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
import com.pelbetra.base.views.HoneyNavigationView;

@SuppressWarnings("SpellCheckingInspection")
public class FlowCompletedFragment_ViewBinding implements Unbinder {
    private FlowCompletedFragment target;

    /**
     * Holds the action view separately so that unbind can detach its click listener after the
     * fragment's own field has been cleared.
     */
    private View btnActionView;

    @UiThread
    public FlowCompletedFragment_ViewBinding(final FlowCompletedFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has the wrong type.
        target.navBar = Utils.findRequiredViewAsType(source, R.id.fragment_flow_completed_nav, "field 'navBar'", HoneyNavigationView.class);
        target.txtHeader = Utils.findRequiredViewAsType(source, R.id.fragment_flow_completed_header, "field 'txtHeader'", TextView.class);
        target.txtInfo = Utils.findRequiredViewAsType(source, R.id.fragment_flow_completed_info, "field 'txtInfo'", TextView.class);
        target.btnSubAction = Utils.findRequiredViewAsType(source, R.id.fragment_flow_completed_sub_action, "field 'btnSubAction'", TextView.class);
        // The action view is looked up once and used both as the btnAction field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.fragment_flow_completed_action, "field 'btnAction' and method 'onClickAction'");
        target.btnAction = Utils.castView(view, R.id.fragment_flow_completed_action, "field 'btnAction'", HoneyActionView.class);
        btnActionView = view;
        // The debouncing listener ignores a click that follows another one immediately, so a
        // double tap calls onClickAction only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClickAction(); }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        FlowCompletedFragment target = this.target;
        // Calling unbind a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navBar = null;
        target.txtHeader = null;
        target.txtInfo = null;
        target.btnSubAction = null;
        target.btnAction = null;

        // Removing the listener stops the view from keeping this binding, and through it the
        // fragment, reachable.
        btnActionView.setOnClickListener(null);
        btnActionView = null;
    }
}
