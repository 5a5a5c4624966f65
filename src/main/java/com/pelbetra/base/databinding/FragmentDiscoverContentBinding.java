/*
 * Binds the fragment_discover_content layout: a LinearLayout root with a swipe-refresh container
 * and a zero-state layout. Both inflate overloads end in bind. bind finds the two children by ID
 * and throws a NullPointerException naming whichever one it fails to find first.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public final class FragmentDiscoverContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fragmentDiscoverContentSwipeRefresh;

  @NonNull
  public final ZeroStateLayout fragmentDiscoverContentZeroStateLayout;

  private FragmentDiscoverContentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout fragmentDiscoverContentSwipeRefresh,
      @NonNull ZeroStateLayout fragmentDiscoverContentZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentDiscoverContentSwipeRefresh = fragmentDiscoverContentSwipeRefresh;
    this.fragmentDiscoverContentZeroStateLayout = fragmentDiscoverContentZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from its layout_ attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; a non-null parent is required
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_discover_content_swipe_refresh;
      SwipeRefreshLayout fragmentDiscoverContentSwipeRefresh = rootView.findViewById(id);
      // If both views are missing, the swipe refresh is checked first, so only
      // fragment_discover_content_swipe_refresh is reported.
      if (fragmentDiscoverContentSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.fragment_discover_content_zero_state_layout;
      ZeroStateLayout fragmentDiscoverContentZeroStateLayout = rootView.findViewById(id);
      if (fragmentDiscoverContentZeroStateLayout == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentDiscoverContentBinding((LinearLayout) rootView,
          fragmentDiscoverContentSwipeRefresh, fragmentDiscoverContentZeroStateLayout);
    }
    // Resolves the ID held at the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
