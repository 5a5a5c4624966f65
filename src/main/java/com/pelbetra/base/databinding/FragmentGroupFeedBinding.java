/*
 * Binds the fragment_group_feed layout, a FrameLayout root with a SwipeRefreshLayout and a
 * ZeroStateLayout among its descendants. Either inflate overload builds the tree, then bind
 * resolves the two children by ID, swipe refresh first. It then builds the binding through the
 * private constructor. A missing child stops the process with a NullPointerException that names
 * its resource.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

/**
 * A view binding for fragment {@link R.layout.fragment_group_feed}
 */
public final class FragmentGroupFeedBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * findViewById searches the whole subtree, so this view need not be a direct child of the
     * root.
     */
    @NonNull
    public final SwipeRefreshLayout fragmentGroupFeedSwipeRefresh;

    @NonNull
    public final ZeroStateLayout fragmentGroupFeedZeroStateLayout;

    private FragmentGroupFeedBinding(@NonNull FrameLayout rootView,
                                     @NonNull SwipeRefreshLayout fragmentGroupFeedSwipeRefresh,
                                     @NonNull ZeroStateLayout fragmentGroupFeedZeroStateLayout) {
        this.rootView = rootView;
        this.fragmentGroupFeedSwipeRefresh = fragmentGroupFeedSwipeRefresh;
        this.fragmentGroupFeedZeroStateLayout = fragmentGroupFeedZeroStateLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupFeedBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the flag is acted on by the addView below, so the same
        // root object is bound whether or not it was attached.
        View root = inflater.inflate(R.layout.fragment_group_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupFeedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookups run in this order, so when both children are missing only the swipe
            // refresh ID appears in the message.
            id = R.id.fragment_group_feed_swipe_refresh;
            SwipeRefreshLayout fragmentGroupFeedSwipeRefresh = rootView.findViewById(id);
            if (fragmentGroupFeedSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.fragment_group_feed_zero_state_layout;
            ZeroStateLayout fragmentGroupFeedZeroStateLayout = rootView.findViewById(id);
            if (fragmentGroupFeedZeroStateLayout == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails here with ClassCastException, but only after
            // both lookups have passed.
            return new FragmentGroupFeedBinding((FrameLayout) rootView, fragmentGroupFeedSwipeRefresh,
                    fragmentGroupFeedZeroStateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
