/*
 * Binds the view_activity_bubble_view layout, a RelativeLayout root holding a regular icon, a tiny
 * icon and a text view, to typed final fields. Both inflate overloads end in bind, which looks up
 * the three children by ID beneath the root. bind throws a NullPointerException naming the first
 * absent one, and otherwise casts the root and passes the views to the private constructor.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

/**
 * A view binding class for the contents in view_activity_bubble_view.xml.
 */
public final class ViewActivityBubbleViewBinding
        implements ViewBinding {

    /**
     * The root view for this view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view's icon.
     */
    @NonNull
    public final AppCompatImageView viewActivityBubbleViewIcon;

    /**
     * The view's tiny icon.
     */
    @NonNull
    public final AppCompatImageView viewActivityBubbleViewIconTiny;

    /**
     * The view's text.
     */
    @NonNull
    public final AppCompatTextView viewActivityBubbleViewText;

    /**
     * Constructor for a view binding class.
     */
    private ViewActivityBubbleViewBinding(@NonNull RelativeLayout rootView,
                                          @NonNull AppCompatImageView viewActivityBubbleViewIcon,
                                          @NonNull AppCompatImageView viewActivityBubbleViewIconTiny,
                                          @NonNull AppCompatTextView viewActivityBubbleViewText) {

        // viewActivityBubbleViewIcon and viewActivityBubbleViewIconTiny share a type. Swapping
        // their two IDs in bind would swap the fields without any error.
        this.rootView = rootView;
        this.viewActivityBubbleViewIcon = viewActivityBubbleViewIcon;
        this.viewActivityBubbleViewIconTiny = viewActivityBubbleViewIconTiny;
        this.viewActivityBubbleViewText = viewActivityBubbleViewText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }

    /**
     * Equivalent to the three-argument overload with a null parent and no attachment, which leaves
     * the root without container layout parameters.
     */
    @NonNull
    public static ViewActivityBubbleViewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActivityBubbleViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {

        // attachToRoot stays false so that inflate returns the layout root, which bind casts. A
        // true attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(
                R.layout.view_activity_bubble_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an inflated view_activity_bubble_view tree. The root must be a
     * RelativeLayout containing all three IDs.
     */
    @NonNull
    public static ViewActivityBubbleViewBinding bind(@NonNull View rootView) {

        AppCompatImageView viewActivityBubbleViewIcon = rootView.findViewById(
                R.id.view_activity_bubble_view_icon);
        if (viewActivityBubbleViewIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_bubble_view_icon));
        }

        AppCompatImageView viewActivityBubbleViewIconTiny = rootView.findViewById(
                R.id.view_activity_bubble_view_icon_tiny);
        // Checked after the regular icon, so if both icons are absent, only
        // view_activity_bubble_view_icon is named in the exception.
        if (viewActivityBubbleViewIconTiny == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_bubble_view_icon_tiny));
        }

        AppCompatTextView viewActivityBubbleViewText = rootView.findViewById(
                R.id.view_activity_bubble_view_text);
        if (viewActivityBubbleViewText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_bubble_view_text));
        }

        // Reached only when all three views were found. The root cast throws a ClassCastException
        // if the top view is not a RelativeLayout.
        return new ViewActivityBubbleViewBinding(
                (RelativeLayout) rootView,
                viewActivityBubbleViewIcon,
                viewActivityBubbleViewIconTiny,
                viewActivityBubbleViewText);
    }
}
