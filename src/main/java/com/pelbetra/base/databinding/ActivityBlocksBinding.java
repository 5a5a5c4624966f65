/*
 * Binds the blocks layout, whose root is itself a SwipeRefreshLayout holding a zero state layout.
 * inflate builds the tree and calls bind. bind takes the refresh view straight from the root and
 * looks up only the zero state layout by id. A NullPointerException naming that id is thrown if
 * the zero state layout is absent.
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

public final class ActivityBlocksBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same view object as rootView, since the root is the refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout activityBlocksSwipeRefresh;

  @NonNull
  public final ZeroStateLayout activityBlocksZeroStateLayout;

  /**
   * Private, so instances are created only by bind once the zero state layout has been found.
   */
  private ActivityBlocksBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout activityBlocksSwipeRefresh,
      @NonNull ZeroStateLayout activityBlocksZeroStateLayout) {
    this.rootView = rootView;
    this.activityBlocksSwipeRefresh = activityBlocksSwipeRefresh;
    this.activityBlocksZeroStateLayout = activityBlocksZeroStateLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and the root is added afterwards; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlocksBinding bind(@NonNull View rootView) {
    // Jumps out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because the root is the refresh view, so this step cannot break; the
      // cast throws ClassCastException if the root has another type.
      SwipeRefreshLayout activityBlocksSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.activity_blocks_zero_state_layout;
      ZeroStateLayout activityBlocksZeroStateLayout = rootView.findViewById(id);
      if (activityBlocksZeroStateLayout == null) {
        break missingId;
      }

      return new ActivityBlocksBinding((SwipeRefreshLayout) rootView,
          activityBlocksSwipeRefresh, activityBlocksZeroStateLayout);
    }
    // Only the zero state layout lookup can break, so id is always its id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
