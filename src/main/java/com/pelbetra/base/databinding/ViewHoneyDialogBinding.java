/*
 * Binds the view_honey_dialog layout, whose root doubles as the background view, to typed fields
 * for its header, body, button row, two buttons, container and spacer. The inflate overloads
 * create the layout without attaching it, add it to a parent only when asked, and then pass the
 * root to bind. bind casts the root, then checks the seven children in a fixed order. It stops at
 * the first absent one and reports its resource name in a NullPointerException; otherwise it
 * builds an immutable holder whose fields all stay non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewHoneyDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout viewHoneyDialogBg;

    @NonNull
    public final AppCompatTextView viewHoneyDialogBodyText;

    @NonNull
    public final LinearLayout viewHoneyDialogButtonContainer;

    @NonNull
    public final AppCompatButton viewHoneyDialogButtonNegative;

    @NonNull
    public final AppCompatButton viewHoneyDialogButtonPositive;

    @NonNull
    public final LinearLayout viewHoneyDialogContainer;

    @NonNull
    public final AppCompatTextView viewHoneyDialogHeaderText;

    @NonNull
    public final View viewHoneyDialogSpace;

    /**
     * Private so that bind is the only caller, and bind passes only references it has checked for
     * null.
     */
    private ViewHoneyDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout viewHoneyDialogBg, @NonNull AppCompatTextView viewHoneyDialogBodyText,
            @NonNull LinearLayout viewHoneyDialogButtonContainer,
            @NonNull AppCompatButton viewHoneyDialogButtonNegative,
            @NonNull AppCompatButton viewHoneyDialogButtonPositive,
            @NonNull LinearLayout viewHoneyDialogContainer, @NonNull AppCompatTextView viewHoneyDialogHeaderText,
            @NonNull View viewHoneyDialogSpace) {
        this.rootView = rootView;
        this.viewHoneyDialogBg = viewHoneyDialogBg;
        this.viewHoneyDialogBodyText = viewHoneyDialogBodyText;
        this.viewHoneyDialogButtonContainer = viewHoneyDialogButtonContainer;
        this.viewHoneyDialogButtonNegative = viewHoneyDialogButtonNegative;
        this.viewHoneyDialogButtonPositive = viewHoneyDialogButtonPositive;
        this.viewHoneyDialogContainer = viewHoneyDialogContainer;
        this.viewHoneyDialogHeaderText = viewHoneyDialogHeaderText;
        this.viewHoneyDialogSpace = viewHoneyDialogSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView gives the same tree as attaching
        // directly, but lets bind receive the layout's own root instead of the parent. A null
        // parent with attachToParent true fails at addView.
        final View root = inflater.inflate(R.layout.view_honey_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyDialogBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final RelativeLayout viewHoneyDialogBg;
        @NonNull final AppCompatTextView viewHoneyDialogBodyText;
        @NonNull final LinearLayout viewHoneyDialogButtonContainer;
        @NonNull final AppCompatButton viewHoneyDialogButtonNegative;
        @NonNull final AppCompatButton viewHoneyDialogButtonPositive;
        @NonNull final LinearLayout viewHoneyDialogContainer;
        @NonNull final AppCompatTextView viewHoneyDialogHeaderText;
        @NonNull final View viewHoneyDialogSpace;
        int id;
        missingView: {
            // This cast runs before any lookup. A layout whose root is not a RelativeLayout throws
            // ClassCastException here, before any missing child could be reported.
            viewHoneyDialogBg = (RelativeLayout) view;

            // The order of these blocks sets which view is named when several are absent. If both
            // the body text and the positive button are missing, only the body text is reported,
            // because the first break ends the block.
            id = R.id.view_honey_dialog_body_text;
            viewHoneyDialogBodyText = view.findViewById(id);
            if (viewHoneyDialogBodyText == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_button_container;
            viewHoneyDialogButtonContainer = view.findViewById(id);
            if (viewHoneyDialogButtonContainer == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_button_negative;
            viewHoneyDialogButtonNegative = view.findViewById(id);
            if (viewHoneyDialogButtonNegative == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_button_positive;
            viewHoneyDialogButtonPositive = view.findViewById(id);
            if (viewHoneyDialogButtonPositive == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_container;
            viewHoneyDialogContainer = view.findViewById(id);
            if (viewHoneyDialogContainer == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_header_text;
            viewHoneyDialogHeaderText = view.findViewById(id);
            if (viewHoneyDialogHeaderText == null) {
                break missingView;
            }

            id = R.id.view_honey_dialog_space;
            viewHoneyDialogSpace = view.findViewById(id);
            if (viewHoneyDialogSpace == null) {
                break missingView;
            }

            // The first two arguments are the same cast root, which keeps rootView and
            // viewHoneyDialogBg identical.
            return new ViewHoneyDialogBinding((RelativeLayout) view, viewHoneyDialogBg, viewHoneyDialogBodyText,
                    viewHoneyDialogButtonContainer, viewHoneyDialogButtonNegative, viewHoneyDialogButtonPositive,
                    viewHoneyDialogContainer, viewHoneyDialogHeaderText, viewHoneyDialogSpace);
        }
        // id still holds the ID whose lookup failed, because each block assigns it right before
        // calling findViewById.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
