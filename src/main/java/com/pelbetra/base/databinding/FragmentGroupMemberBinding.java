/*
 * Binds the fragment_group_member layout, a FrameLayout root with one required ZeroStateLayout.
 * inflate builds the tree and passes it to bind. bind looks the child up by ID and either returns
 * the binding or throws a NullPointerException naming that ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * A view binding for fragment {@link R.layout.fragment_group_member}
 */
public final class FragmentGroupMemberBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the only child this binding exposes. Any other view must be reached through getRoot
     * and findViewById.
     */
    @NonNull
    public final ZeroStateLayout fragmentGroupMemberZeroStateLayout;

    private FragmentGroupMemberBinding(@NonNull FrameLayout rootView,
                                       @NonNull ZeroStateLayout fragmentGroupMemberZeroStateLayout) {
        this.rootView = rootView;
        this.fragmentGroupMemberZeroStateLayout = fragmentGroupMemberZeroStateLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflated root. The attach is done here by addView,
     * which needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupMemberBinding bind(@NonNull View rootView) {
        // With a single lookup, id can only name the zero-state layout by the time the throw is
        // reached.
        int id;
        missingId: {
            id = R.id.fragment_group_member_zero_state_layout;
            ZeroStateLayout fragmentGroupMemberZeroStateLayout = rootView.findViewById(id);
            if (fragmentGroupMemberZeroStateLayout == null) {
                break missingId;
            }

            // The root cast comes after the lookup, so a missing child is reported before a
            // non-FrameLayout root would throw ClassCastException.
            return new FragmentGroupMemberBinding((FrameLayout) rootView, fragmentGroupMemberZeroStateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
