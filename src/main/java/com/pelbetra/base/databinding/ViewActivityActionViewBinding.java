/*
 * Binds the view_activity_action_view layout, a RelativeLayout root holding an icon image, a menu
 * image and a text view, to typed final fields. Both inflate overloads end in bind, which finds
 * the three children by ID beneath the root. bind throws a NullPointerException naming the first
 * absent one, and otherwise casts the root and builds the binding.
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
 * A view binding class for the contents in view_activity_action_view.
 */
public final class ViewActivityActionViewBinding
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
    public final AppCompatImageView viewActivityActionViewIcon;

    /**
     * The menu icon.
     */
    @NonNull
    public final AppCompatImageView viewActivityActionViewMenu;

    /**
     * The view's text.
     */
    @NonNull
    public final AppCompatTextView viewActivityActionViewText;

    /**
     * Constructor for a view binding class.
     */
    private ViewActivityActionViewBinding(@NonNull RelativeLayout rootView,
                                          @NonNull AppCompatImageView viewActivityActionViewIcon,
                                          @NonNull AppCompatImageView viewActivityActionViewMenu,
                                          @NonNull AppCompatTextView viewActivityActionViewText) {

        // The two image fields share a type, so they are told apart only by the IDs bind used:
        // view_activity_action_view_icon and view_activity_action_view_menu.
        this.rootView = rootView;
        this.viewActivityActionViewIcon = viewActivityActionViewIcon;
        this.viewActivityActionViewMenu = viewActivityActionViewMenu;
        this.viewActivityActionViewText = viewActivityActionViewText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }

    /**
     * Equivalent to the three-argument overload with a null parent and no attachment.
     */
    @NonNull
    public static ViewActivityActionViewBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActivityActionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {

        // Inflating without attachment makes the returned view the layout root for bind's cast.
        // Attaching is done afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(
                R.layout.view_activity_action_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from an inflated view_activity_action_view tree. The root must be a
     * RelativeLayout, and all three IDs must be found on it or its descendants.
     */
    @NonNull
    public static ViewActivityActionViewBinding bind(@NonNull View rootView) {

        AppCompatImageView viewActivityActionViewIcon = rootView.findViewById(
                R.id.view_activity_action_view_icon);
        // The message carries the full resource name from getResourceName, so a failure names
        // which of the three IDs the layout lacks. Lookups after a failed one do not run.
        if (viewActivityActionViewIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_action_view_icon));
        }

        AppCompatImageView viewActivityActionViewMenu = rootView.findViewById(
                R.id.view_activity_action_view_menu);
        if (viewActivityActionViewMenu == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_action_view_menu));
        }

        AppCompatTextView viewActivityActionViewText = rootView.findViewById(
                R.id.view_activity_action_view_text);
        if (viewActivityActionViewText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_activity_action_view_text));
        }

        // Reached only when the icon, menu and text were all found. The cast throws a
        // ClassCastException if the root is not a RelativeLayout.
        return new ViewActivityActionViewBinding(
                (RelativeLayout) rootView,
                viewActivityActionViewIcon,
                viewActivityActionViewMenu,
                viewActivityActionViewText);
    }
}
