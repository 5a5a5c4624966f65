/*
 * Binds the view_honey_input_image layout: an image, a placeholder image and text, and a progress
 * bar inside a RelativeLayout root. The root is also exposed as the container field. The inflate
 * overloads create the layout, attach it only on request, and pass its root to bind. bind assigns
 * the container from the root, looks up the four children in order, and either returns a holder
 * with every field non-null or throws a NullPointerException naming the first absent ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewHoneyInputImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by ID: bind assigns the cast root here, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout viewHoneyInputContainer;

    @NonNull
    public final AppCompatImageView viewHoneyInputImage;

    @NonNull
    public final AppCompatImageView viewHoneyInputImagePlaceholderImage;

    @NonNull
    public final AppCompatTextView viewHoneyInputImagePlaceholderText;

    @NonNull
    public final ProgressBar viewHoneyInputImageProgress;

    /**
     * Private so that instances come only from bind, after every reference has been checked for
     * null.
     */
    private ViewHoneyInputImageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout viewHoneyInputContainer,
            @NonNull AppCompatImageView viewHoneyInputImage,
            @NonNull AppCompatImageView viewHoneyInputImagePlaceholderImage,
            @NonNull AppCompatTextView viewHoneyInputImagePlaceholderText,
            @NonNull ProgressBar viewHoneyInputImageProgress) {
        this.rootView = rootView;
        this.viewHoneyInputContainer = viewHoneyInputContainer;
        this.viewHoneyInputImage = viewHoneyInputImage;
        this.viewHoneyInputImagePlaceholderImage = viewHoneyInputImagePlaceholderImage;
        this.viewHoneyInputImagePlaceholderText = viewHoneyInputImagePlaceholderText;
        this.viewHoneyInputImageProgress = viewHoneyInputImageProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewHoneyInputImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHoneyInputImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's root, not the parent, which is what
        // bind needs. addView then attaches it, and that requires a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.view_honey_input_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHoneyInputImageBinding bind(@NonNull View view) {
        @NonNull final String resName;
        @NonNull final RelativeLayout viewHoneyInputContainer;
        @NonNull final AppCompatImageView viewHoneyInputImage;
        @NonNull final AppCompatImageView viewHoneyInputImagePlaceholderImage;
        @NonNull final AppCompatTextView viewHoneyInputImagePlaceholderText;
        @NonNull final ProgressBar viewHoneyInputImageProgress;
        int id;
        missingView: {
            // The cast happens before any lookup. A root of another type throws ClassCastException
            // immediately rather than reaching the missing-view path.
            viewHoneyInputContainer = (RelativeLayout) view;

            // Each lookup records its ID first. If, say, the image and placeholder image exist but
            // the placeholder text does not, id ends as view_honey_input_image_placeholder_text's
            // ID and the progress lookup never runs.
            id = R.id.view_honey_input_image;
            viewHoneyInputImage = view.findViewById(id);
            if (viewHoneyInputImage == null) {
                break missingView;
            }

            id = R.id.view_honey_input_image_placeholder_image;
            viewHoneyInputImagePlaceholderImage = view.findViewById(id);
            if (viewHoneyInputImagePlaceholderImage == null) {
                break missingView;
            }

            id = R.id.view_honey_input_image_placeholder_text;
            viewHoneyInputImagePlaceholderText = view.findViewById(id);
            if (viewHoneyInputImagePlaceholderText == null) {
                break missingView;
            }

            id = R.id.view_honey_input_image_progress;
            viewHoneyInputImageProgress = view.findViewById(id);
            if (viewHoneyInputImageProgress == null) {
                break missingView;
            }

            // The root is passed twice, as rootView and as viewHoneyInputContainer, so both fields
            // refer to one view.
            return new ViewHoneyInputImageBinding((RelativeLayout) view, viewHoneyInputContainer, viewHoneyInputImage,
                    viewHoneyInputImagePlaceholderImage, viewHoneyInputImagePlaceholderText,
                    viewHoneyInputImageProgress);
        }
        // Only a break from the block reaches here. id still names the failed lookup, and
        // getResourceName renders it as text for the message.
        resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
