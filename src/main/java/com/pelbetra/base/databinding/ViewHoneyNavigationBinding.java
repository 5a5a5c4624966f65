/*
 * Binds the view_honey_navigation layout: a RelativeLayout root holding a LinearLayout container
 * with an icon and a title. The inflate overloads create the layout detached, attach it only when
 * attachToParent is true, and hand its root to bind. bind looks up the container, icon and title
 * in that order. It throws a NullPointerException naming the first one absent, or returns an
 * immutable holder with all three fields non-null.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewHoneyNavigationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout viewHoneyNavigationContainer;

    @NonNull
    public final AppCompatImageView viewHoneyNavigationIcon;

    @NonNull
    public final AppCompatTextView viewHoneyNavigationTitle;

    /**
     * Private so that bind's null checks are the only way to supply these references.
     */
    private ViewHoneyNavigationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout viewHoneyNavigationContainer,
            @NonNull AppCompatImageView viewHoneyNavigationIcon,
            @NonNull AppCompatTextView viewHoneyNavigationTitle) {
        this.rootView = rootView;
        this.viewHoneyNavigationContainer = viewHoneyNavigationContainer;
        this.viewHoneyNavigationIcon = viewHoneyNavigationIcon;
        this.viewHoneyNavigationTitle = viewHoneyNavigationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lends layout params here, but the layout is attached only by the
        // explicit addView. That call fails when attachToParent is true and parent is null.
        final View root = inflater.inflate(R.layout.view_honey_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyNavigationBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final LinearLayout viewHoneyNavigationContainer;
        @NonNull final AppCompatImageView viewHoneyNavigationIcon;
        @NonNull final AppCompatTextView viewHoneyNavigationTitle;
        int id;
        // findViewById searches the whole subtree under view, so the icon and title are found even
        // if they sit inside the container. The search order fixes which view is reported when
        // several are absent.
        missingView: {
            id = R.id.view_honey_navigation_container;
            viewHoneyNavigationContainer = view.findViewById(id);
            if (viewHoneyNavigationContainer == null) {
                break missingView;
            }

            id = R.id.view_honey_navigation_icon;
            viewHoneyNavigationIcon = view.findViewById(id);
            if (viewHoneyNavigationIcon == null) {
                break missingView;
            }

            id = R.id.view_honey_navigation_title;
            viewHoneyNavigationTitle = view.findViewById(id);
            if (viewHoneyNavigationTitle == null) {
                break missingView;
            }

            // The root is cast to RelativeLayout only after all lookups succeed. A root of another
            // type therefore ends in ClassCastException, not the missing-view error.
            return new ViewHoneyNavigationBinding((RelativeLayout) view, viewHoneyNavigationContainer,
                    viewHoneyNavigationIcon, viewHoneyNavigationTitle);
        }
        // id holds the ID of the failed lookup because each step sets it before searching.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
