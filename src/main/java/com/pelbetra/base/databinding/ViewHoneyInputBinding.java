/*
 * Gives typed access to the detail text, icon image and edit field of the view_honey_input layout,
 * whose root is a LinearLayout. The inflate overloads build the layout, optionally add it to a
 * parent, and then delegate to bind. bind is the single point where the three children are looked
 * up and checked. A holder is returned only when all three exist; otherwise a NullPointerException
 * reports the first missing ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewHoneyInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView viewHoneyInputDetail;

    @NonNull
    public final AppCompatImageView viewHoneyInputDrawable;

    @NonNull
    public final AppCompatEditText viewHoneyInputInput;

    private ViewHoneyInputBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView viewHoneyInputDetail,
            @NonNull AppCompatImageView viewHoneyInputDrawable, @NonNull AppCompatEditText viewHoneyInputInput) {
        this.rootView = rootView;
        this.viewHoneyInputDetail = viewHoneyInputDetail;
        this.viewHoneyInputDrawable = viewHoneyInputDrawable;
        this.viewHoneyInputInput = viewHoneyInputInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the parent only supplies layout params. The explicit addView below
        // does the attaching, and it needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.view_honey_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyInputBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final AppCompatTextView viewHoneyInputDetail;
        @NonNull final AppCompatImageView viewHoneyInputDrawable;
        @NonNull final AppCompatEditText viewHoneyInputInput;
        int id;
        // Lookups run detail, drawable, input. A break leaves id at the failing one, so the error
        // names exactly one view even if more are absent.
        missingView: {
            id = R.id.view_honey_input_detail;
            viewHoneyInputDetail = view.findViewById(id);
            if (viewHoneyInputDetail == null) {
                break missingView;
            }

            id = R.id.view_honey_input_drawable;
            viewHoneyInputDrawable = view.findViewById(id);
            if (viewHoneyInputDrawable == null) {
                break missingView;
            }

            id = R.id.view_honey_input_input;
            viewHoneyInputInput = view.findViewById(id);
            if (viewHoneyInputInput == null) {
                break missingView;
            }

            // The LinearLayout cast runs last, so a root of another type fails with
            // ClassCastException only after all three children were found.
            return new ViewHoneyInputBinding((LinearLayout) view, viewHoneyInputDetail, viewHoneyInputDrawable,
                    viewHoneyInputInput);
        }
        // getResourceName resolves the stored ID to its full resource name for the message.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
