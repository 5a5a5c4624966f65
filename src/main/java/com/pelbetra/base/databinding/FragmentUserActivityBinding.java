/*
 * Binds the user-activity layout, whose root is a SwipeRefreshLayout, to that root and to one
 * ZeroStateLayout child. bind casts the root first, then looks up the zero-state view by id and
 * throws with its resource name if it is absent. getRoot and fragmentUserActivitySwipeRefresh
 * return the same object.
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

public final class FragmentUserActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Same reference as rootView, exposed publicly; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentUserActivitySwipeRefresh;

  @NonNull
  public final ZeroStateLayout fragmentUserActivityZeroStateLayout;

  private FragmentUserActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout fragmentUserActivitySwipeRefresh,
      @NonNull ZeroStateLayout fragmentUserActivityZeroStateLayout) {
    this.rootView = rootView;
    this.fragmentUserActivitySwipeRefresh = fragmentUserActivitySwipeRefresh;
    this.fragmentUserActivityZeroStateLayout = fragmentUserActivityZeroStateLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; a true attachToParent needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_user_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported after the block.
    int id;
    missingId: {
      // The cast runs before any id is set and cannot break out, so a root of another type throws
      // ClassCastException and never reaches the missing-view message.
      SwipeRefreshLayout fragmentUserActivitySwipeRefresh = (SwipeRefreshLayout) rootView;

      // This is the only lookup, so whenever the block ends in a break, id holds this value, and
      // the message always names this view.
      id = R.id.fragment_user_activity_zero_state_layout;
      ZeroStateLayout fragmentUserActivityZeroStateLayout = rootView.findViewById(id);
      if (fragmentUserActivityZeroStateLayout == null) {
        break missingId;
      }

      // The root is cast again here, giving the same reference as the field filled above.
      return new FragmentUserActivityBinding((SwipeRefreshLayout) rootView,
          fragmentUserActivitySwipeRefresh, fragmentUserActivityZeroStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
