/*
 * Binds the view_account_picker_user layout to typed final fields. Its RelativeLayout root holds a
 * detail image, a rounded user icon and two text views. Both inflate overloads end in bind, which
 * looks up each of the four children by ID beneath the root. bind throws a NullPointerException
 * naming the first absent one, and otherwise casts the root and passes everything to the private
 * constructor. Each call to bind or inflate produces a separate binding whose fields never change.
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
import com.pelbetra.base.views.UserViewRounded;

/**
 * A view binding class for the contents in view_account_picker_user.xml
 */
public final class ViewAccountPickerUserBinding
        implements ViewBinding {

    /**
     * The root view for this view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The detail image view.
     */
    @NonNull
    public final AppCompatImageView viewAccountPickerUserDetailImage;

    /**
     * The user icon view.
     */
    @NonNull
    public final UserViewRounded viewAccountPickerUserIcon;

    /**
     * The user name view.
     */
    @NonNull
    public final AppCompatTextView viewAccountPickerUserName;

    /**
     * The username view.
     */
    @NonNull
    public final AppCompatTextView viewAccountPickerUserUsername;

    /**
     * Constructor for a view binding class.
     */
    private ViewAccountPickerUserBinding(@NonNull RelativeLayout rootView,
                                         @NonNull AppCompatImageView viewAccountPickerUserDetailImage,
                                         @NonNull UserViewRounded viewAccountPickerUserIcon,
                                         @NonNull AppCompatTextView viewAccountPickerUserName,
                                         @NonNull AppCompatTextView viewAccountPickerUserUsername) {

        // bind has already checked every argument for null. viewAccountPickerUserName and
        // viewAccountPickerUserUsername share a type, so they are told apart only by the IDs they
        // were found under: view_account_picker_user_name and view_account_picker_user_username.
        this.rootView = rootView;
        this.viewAccountPickerUserDetailImage = viewAccountPickerUserDetailImage;
        this.viewAccountPickerUserIcon = viewAccountPickerUserIcon;
        this.viewAccountPickerUserName = viewAccountPickerUserName;
        this.viewAccountPickerUserUsername = viewAccountPickerUserUsername;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {

        return rootView;
    }

    /**
     * Inflates with no parent. Without a parent, the root's layout_ attributes are not turned into
     * layout parameters.
     */
    @NonNull
    public static ViewAccountPickerUserBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccountPickerUserBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {

        // Attachment is left to the addView below, so the returned view is the layout root. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.view_account_picker_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding over an inflated view_account_picker_user tree. Lookups run in field order
     * and search the root and all its descendants.
     */
    @NonNull
    public static ViewAccountPickerUserBinding bind(@NonNull View rootView) {

        AppCompatImageView viewAccountPickerUserDetailImage = rootView.findViewById(
                R.id.view_account_picker_user_detail_image);
        // The first missing view ends the bind. For example, a layout lacking both the icon and
        // the username reports only the icon, which is looked up earlier.
        if (viewAccountPickerUserDetailImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_account_picker_user_detail_image));
        }

        UserViewRounded viewAccountPickerUserIcon = rootView.findViewById(
                R.id.view_account_picker_user_icon);
        if (viewAccountPickerUserIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_account_picker_user_icon));
        }

        AppCompatTextView viewAccountPickerUserName = rootView.findViewById(
                R.id.view_account_picker_user_name);
        if (viewAccountPickerUserName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_account_picker_user_name));
        }

        AppCompatTextView viewAccountPickerUserUsername = rootView.findViewById(
                R.id.view_account_picker_user_username);
        if (viewAccountPickerUserUsername == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources()
                    .getResourceName(R.id.view_account_picker_user_username));
        }

        // Reached only after all four lookups succeed. The root cast throws a ClassCastException
        // if the top view is not a RelativeLayout.
        return new ViewAccountPickerUserBinding(
                (RelativeLayout) rootView,
                viewAccountPickerUserDetailImage,
                viewAccountPickerUserIcon,
                viewAccountPickerUserName,
                viewAccountPickerUserUsername);
    }
}
