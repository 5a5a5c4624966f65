/*
 * Binds the view_like layout by inflating it straight into a required parent and treating that
 * parent as the root. The parent is then searched for the single UserView child. Both bind and
 * inflate return a holder only when that child is found, and otherwise throw a
 * NullPointerException naming its ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.UserView;

import java.util.Objects;

public final class ViewLikeBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final UserView viewLikeUserView;

    private ViewLikeBinding(@NonNull View rootView, @NonNull UserView viewLikeUserView) {
        this.rootView = rootView;
        this.viewLikeUserView = viewLikeUserView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewLikeBinding  inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to the non-null parent, and bind then receives the
        // parent itself. getRoot therefore returns the caller's parent, and the lookup scans
        // everything under it.
        inflater.inflate(R.layout.view_like, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewLikeBinding  bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.view_like_user_view;
            UserView viewLikeUserView = view.findViewById(id);
            if (viewLikeUserView == null) {
                break missingId;
            }

            // view, not a cast copy, becomes the root, so any View type is accepted here.
            return new ViewLikeBinding(view, viewLikeUserView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
