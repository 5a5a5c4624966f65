/*
 * Binds the fragment_likes layout, whose root is a SwipeRefreshLayout exposed both through getRoot
 * and as swipeRefresh, and which holds one required ZeroStateLayout. Both inflate overloads pass
 * the inflated tree to bind. bind finds the zero-state layout by ID and throws a
 * NullPointerException naming it if absent. Otherwise it casts the root and builds the binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * A view binding for fragment {@link R.layout.fragment_likes}
 */
public final class FragmentLikesBinding implements ViewBinding {

    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ZeroStateLayout fragmentLikesZeroStateLayout;

    /**
     * This is the same object as rootView. The root is not looked up by ID but cast from the view
     * passed to bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentLikesBinding(@NonNull SwipeRefreshLayout rootView,
                                 @NonNull ZeroStateLayout fragmentLikesZeroStateLayout,
                                 @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.fragmentLikesZeroStateLayout = fragmentLikesZeroStateLayout;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params only. When attachToParent is true it must be non-null,
     * because addView below does the attaching.
     */
    @NonNull
    public static FragmentLikesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_likes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikesBinding bind(@NonNull View rootView) {
        // With one lookup, id can only hold the zero-state layout ID when the throw is reached.
        int id;
        missingId: {
            id = R.id.fragment_likes_zero_state_layout;
            ZeroStateLayout fragmentLikesZeroStateLayout = rootView.findViewById(id);
            if (fragmentLikesZeroStateLayout == null) {
                break missingId;
            }

            // This cast comes after the lookup, so a missing zero-state layout is reported before
            // a root of the wrong type would throw ClassCastException.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            // The same root is cast again and passed twice, once as rootView and once as
            // swipeRefresh.
            return new FragmentLikesBinding((SwipeRefreshLayout) rootView, fragmentLikesZeroStateLayout,
                    swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
