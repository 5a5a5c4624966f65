/*
 * Binds the input TextView of an ArrayCustomFieldView, routes its clicks to onFocus, and undoes
 * both in unbind. The constructor looks the view up once and keeps it as inputView so unbind can
 * later detach the click listener. It then casts the view for the field. unbind may be called only
 * once.
 */
package com.pelbetra.base.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class ArrayCustomFieldView_ViewBinding implements Unbinder {
    private ArrayCustomFieldView target;

    private View inputView;

    @UiThread
    public ArrayCustomFieldView_ViewBinding(ArrayCustomFieldView target) {
        this(target, target);
    }

    @UiThread
    public ArrayCustomFieldView_ViewBinding(ArrayCustomFieldView target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing, and castView throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.view_custom_field_input, "field 'inputTextView' and method 'onFocus'");
        target.inputTextView = Utils.castView(view, R.id.view_custom_field_input, "field 'inputTextView'", TextView.class);
        inputView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // starts the sheet only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFocus();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArrayCustomFieldView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputTextView = null;

        // Removing the listener also drops the listener's reference to the target view.
        inputView.setOnClickListener(null);
        inputView = null;
    }
}
