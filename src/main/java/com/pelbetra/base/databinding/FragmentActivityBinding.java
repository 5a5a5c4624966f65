/*
 * Binds the fragment_activity layout, whose root is a LinearLayout rather than a FrameLayout,
 * holding a SwipeRefreshLayout and a ZeroStateLayout. bind resolves both children by ID and throws
 * a NullPointerException naming the first one that is missing. The inflate overloads create the
 * tree and delegate to bind.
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

public final class FragmentActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns LinearLayout and bind casts the passed view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fragmentActivitySwipeRefresh;

  @NonNull
  public final ZeroStateLayout fragmentActivityZeroStateLayout;

  private FragmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout fragmentActivitySwipeRefresh,
      @NonNull ZeroStateLayout fragmentActivityZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentActivitySwipeRefresh = fragmentActivitySwipeRefresh;
    this.fragmentActivityZeroStateLayout = fragmentActivityZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back as a plain View and is handed to bind, where it is cast to
    // LinearLayout; it joins parent only through addView below.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Records the ID of the first missing view and breaks out to report it.
    int id;
    missingId: {
      // The swipe-refresh layout is checked first, so if both children are absent the message
      // names fragment_activity_swipe_refresh.
      SwipeRefreshLayout fragmentActivitySwipeRefresh = rootView.findViewById(R.id.fragment_activity_swipe_refresh);
      if (fragmentActivitySwipeRefresh == null) {
        id = R.id.fragment_activity_swipe_refresh;
        break missingId;
      }
      ZeroStateLayout fragmentActivityZeroStateLayout = rootView.findViewById(R.id.fragment_activity_zero_state_layout);
      if (fragmentActivityZeroStateLayout == null) {
        id = R.id.fragment_activity_zero_state_layout;
        break missingId;
      }
      // Reached only when both lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentActivityBinding((LinearLayout) rootView, fragmentActivitySwipeRefresh,
          fragmentActivityZeroStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
