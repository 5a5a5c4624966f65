/*
 * Binds the fragment_user_posts layout, a SwipeRefreshLayout root containing a ZeroStateLayout, to
 * typed fields. Both inflate overloads end in bind. bind casts the root, looks up the zero state
 * layout, and throws a NullPointerException naming its ID when it is absent. The root is held
 * twice: in rootView for getRoot and in fragmentUserPostsSwipeRefresh.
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
 * A view binding class for the contents in fragment_user_posts.xml.
 */
public final class FragmentUserPostsBinding
        implements ViewBinding {

    /**
     * The root view of this fragment.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * A swipe refresh layout.
     */
    @NonNull
    public final SwipeRefreshLayout fragmentUserPostsSwipeRefresh;

    /**
     * The zero state layout.
     */
    @NonNull
    public final ZeroStateLayout fragmentUserPostsZeroStateLayout;

    /**
     * Constructor for a view binding class.
     */
    private FragmentUserPostsBinding(@NonNull SwipeRefreshLayout rootView,
                                     @NonNull SwipeRefreshLayout fragmentUserPostsSwipeRefresh,
                                     @NonNull ZeroStateLayout fragmentUserPostsZeroStateLayout) {

        // rootView and fragmentUserPostsSwipeRefresh are the same SwipeRefreshLayout instance,
        // both set from the root passed to bind.
        this.rootView = rootView;
        this.fragmentUserPostsSwipeRefresh = fragmentUserPostsSwipeRefresh;
        this.fragmentUserPostsZeroStateLayout = fragmentUserPostsZeroStateLayout;
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {

        return rootView;
    }

    @NonNull
    public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserPostsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {

        // inflate is told not to attach, so it returns the layout root for bind to cast. A true
        // attachToParent then requires a non-null parent, which receives the root through addView.
        View root = inflater.inflate(
                R.layout.fragment_user_posts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserPostsBinding bind(@NonNull View rootView) {

        // The swipe refresh field is the root itself rather than a looked-up child. A root that is
        // not a SwipeRefreshLayout throws a ClassCastException here, before any lookup.
        SwipeRefreshLayout fragmentUserPostsSwipeRefresh = (SwipeRefreshLayout) rootView;

        ZeroStateLayout fragmentUserPostsZeroStateLayout = rootView.findViewById(
                R.id.fragment_user_posts_zero_state_layout);
        if (fragmentUserPostsZeroStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragment_user_posts_zero_state_layout));
        }

        return new FragmentUserPostsBinding(
                (SwipeRefreshLayout) rootView,
                fragmentUserPostsSwipeRefresh,
                fragmentUserPostsZeroStateLayout);
    }
}
