/*
 * Binds the view_honey_toast layout, whose RelativeLayout root also serves as the loaf-root field,
 * to typed references for its wrapper and text. The inflate overloads build the layout, attach it
 * only on request, and delegate to bind. bind casts the root, finds the text and then the wrap,
 * and throws a NullPointerException naming the first one missing; otherwise it returns a holder
 * whose fields are all non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewHoneyToastBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the cast root in bind, so it is the same object as rootView.
     */
    @NonNull
    public final RelativeLayout viewHoneyToastLoafRoot;

    @NonNull
    public final AppCompatTextView viewHoneyToastLoafText;

    @NonNull
    public final RelativeLayout viewHoneyToastLoafWrap;

    private ViewHoneyToastBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout viewHoneyToastLoafRoot, @NonNull AppCompatTextView viewHoneyToastLoafText,
            @NonNull RelativeLayout viewHoneyToastLoafWrap) {
        this.rootView = rootView;
        this.viewHoneyToastLoafRoot = viewHoneyToastLoafRoot;
        this.viewHoneyToastLoafText = viewHoneyToastLoafText;
        this.viewHoneyToastLoafWrap = viewHoneyToastLoafWrap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the returned view as the layout's root for bind. The following
        // addView attaches it and needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.view_honey_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyToastBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final RelativeLayout viewHoneyToastLoafRoot;
        @NonNull final AppCompatTextView viewHoneyToastLoafText;
        @NonNull final RelativeLayout viewHoneyToastLoafWrap;
        int id;
        missingView: {
            // Cast before the lookups, so a root of another type throws ClassCastException before
            // any child is checked.
            viewHoneyToastLoafRoot = (RelativeLayout) view;

            id = R.id.view_honey_toast_loaf_text;
            viewHoneyToastLoafText = view.findViewById(id);
            if (viewHoneyToastLoafText == null) {
                break missingView;
            }

            id = R.id.view_honey_toast_loaf_wrap;
            viewHoneyToastLoafWrap = view.findViewById(id);
            if (viewHoneyToastLoafWrap == null) {
                break missingView;
            }

            // The root appears twice, as rootView and viewHoneyToastLoafRoot, which keeps the two
            // fields identical.
            return new ViewHoneyToastBinding((RelativeLayout) view, viewHoneyToastLoafRoot, viewHoneyToastLoafText,
                    viewHoneyToastLoafWrap);
        }
        // Reached only through a break. id names whichever of the text or wrap lookups failed,
        // with the text checked first.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
