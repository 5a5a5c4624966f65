/*
 * Binds the view_account_picker_sheet_footer layout, a LinearLayout root holding a footer text
 * view, to typed fields. Both inflate overloads end in bind. bind casts the root, looks up the
 * text view, and throws a NullPointerException naming its ID when it is absent. The root is stored
 * twice: as rootView for getRoot and as viewAccountPickerSheetFooter.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

/**
 * A view binding class for the contents in view_account_picker_sheet_footer.xml.
 */
public final class ViewAccountPickerSheetFooterBinding
        implements ViewBinding {

    /**
     * The root view of this view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The account picker sheet footer.
     */
    @NonNull
    public final LinearLayout viewAccountPickerSheetFooter;

    /**
     * The account picker sheet footer text.
     */
    @NonNull
    public final AppCompatTextView viewAccountPickerSheetFooterText;

    /**
     * Constructor for a view binding class.
     */
    private ViewAccountPickerSheetFooterBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout viewAccountPickerSheetFooter,
                                                @NonNull AppCompatTextView viewAccountPickerSheetFooterText) {

        // rootView and viewAccountPickerSheetFooter receive the same LinearLayout instance from
        // bind, so they always refer to one view.
        this.rootView = rootView;
        this.viewAccountPickerSheetFooter = viewAccountPickerSheetFooter;
        this.viewAccountPickerSheetFooterText = viewAccountPickerSheetFooterText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static ViewAccountPickerSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountPickerSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {

        // Not attaching during inflation makes the returned view the layout root. With a true
        // attachToParent, a null parent fails at addView.
        View root = inflater.inflate(
                R.layout.view_account_picker_sheet_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAccountPickerSheetFooterBinding bind(@NonNull View rootView) {

        // The footer field is the root itself rather than a looked-up child. A root that is not a
        // LinearLayout throws a ClassCastException here, before the text lookup.
        LinearLayout viewAccountPickerSheetFooter = (LinearLayout) rootView;

        AppCompatTextView viewAccountPickerSheetFooterText = rootView.findViewById(
                R.id.view_account_picker_sheet_footer_text);
        // A missing text view aborts the bind, and the message holds the full resource name of
        // view_account_picker_sheet_footer_text.
        if (viewAccountPickerSheetFooterText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_account_picker_sheet_footer_text));
        }

        return new ViewAccountPickerSheetFooterBinding(
                (LinearLayout) rootView,
                viewAccountPickerSheetFooter,
                viewAccountPickerSheetFooterText);
    }
}
