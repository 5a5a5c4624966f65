/*
 * Binds the view_live_badge layout: a RelativeLayout root with one required text child. The
 * inflate overloads create it detached, attach it only when asked, and pass the root to bind. bind
 * either returns a holder with that text view, or throws a NullPointerException naming the missing
 * ID.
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

public final class ViewLiveBadgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView viewLiveBadgeText;

    private ViewLiveBadgeBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView viewLiveBadgeText) {
        this.rootView = rootView;
        this.viewLiveBadgeText = viewLiveBadgeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLiveBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root carries no container layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLiveBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the layout's own root as the returned view for bind. addView attaches
        // it afterwards, and that step needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.view_live_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveBadgeBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final AppCompatTextView viewLiveBadgeText;
        int id;
        missingView: {
            // The single lookup still goes through the labeled block, so a missing text view ends
            // in the same named NullPointerException as in the other bindings.
            id = R.id.view_live_badge_text;
            viewLiveBadgeText = view.findViewById(id);
            if (viewLiveBadgeText == null) {
                break missingView;
            }

            // The root is cast only after the text view is found. A root of another type gives
            // ClassCastException instead of the missing-view error.
            return new ViewLiveBadgeBinding((RelativeLayout) view, viewLiveBadgeText);
        }
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
