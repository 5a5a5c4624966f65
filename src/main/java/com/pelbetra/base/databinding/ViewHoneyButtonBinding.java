/*
 * Holds typed references to the four child views of the view_honey_button layout, so callers avoid
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind finds
 * each required child by ID and throws a NullPointerException naming the first one that is absent,
 * so an instance exists only when all four children were found.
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

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class ViewHoneyButtonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundRectView viewHoneyButtonBubble;

    @NonNull
    public final RelativeLayout viewHoneyButtonContainer;

    @NonNull
    public final View viewHoneyButtonDot;

    @NonNull
    public final AppCompatTextView viewHoneyButtonTitle;

    private ViewHoneyButtonBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundRectView viewHoneyButtonBubble,
            @NonNull RelativeLayout viewHoneyButtonContainer, @NonNull View viewHoneyButtonDot,
            @NonNull AppCompatTextView viewHoneyButtonTitle) {
        this.rootView = rootView;
        this.viewHoneyButtonBubble = viewHoneyButtonBubble;
        this.viewHoneyButtonContainer = viewHoneyButtonContainer;
        this.viewHoneyButtonDot = viewHoneyButtonDot;
        this.viewHoneyButtonTitle = viewHoneyButtonTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params while attaching stays under
        // this method's control. attachToParent true therefore needs a non-null parent.
        final View root = inflater.inflate(R.layout.view_honey_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyButtonBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final RoundRectView viewHoneyButtonBubble;
        @NonNull final RelativeLayout viewHoneyButtonContainer;
        @NonNull final View viewHoneyButtonDot;
        @NonNull final AppCompatTextView viewHoneyButtonTitle;
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the missing
        // view. For example, if the bubble is found but the container is not, id holds
        // view_honey_button_container's ID, and the lookups for dot and title never run.
        missingView: {
            id = R.id.view_honey_button_bubble;
            viewHoneyButtonBubble = view.findViewById(id);
            if (viewHoneyButtonBubble == null) {
                break missingView;
            }

            id = R.id.view_honey_button_container;
            viewHoneyButtonContainer = view.findViewById(id);
            if (viewHoneyButtonContainer == null) {
                break missingView;
            }

            id = R.id.view_honey_button_dot;
            viewHoneyButtonDot = view.findViewById(id);
            if (viewHoneyButtonDot == null) {
                break missingView;
            }

            id = R.id.view_honey_button_title;
            viewHoneyButtonTitle = view.findViewById(id);
            if (viewHoneyButtonTitle == null) {
                break missingView;
            }

            // The root is cast only after every child is found. A root that is not a
            // RelativeLayout therefore gives a ClassCastException, not the missing-view error.
            return new ViewHoneyButtonBinding((RelativeLayout) view, viewHoneyButtonBubble, viewHoneyButtonContainer,
                    viewHoneyButtonDot, viewHoneyButtonTitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
