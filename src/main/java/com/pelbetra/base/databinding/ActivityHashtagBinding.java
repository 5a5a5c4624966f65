/*
 * Binds the activity_hashtag layout, whose root is a SwipeRefreshLayout holding a ZeroStateLayout,
 * to typed fields. inflate builds the tree, and bind checks the one looked-up child before it
 * constructs the binding.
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

public final class ActivityHashtagBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout activityHashtagSwipeRefresh;

  @NonNull
  public final ZeroStateLayout activityHashtagZeroStateLayout;

  private ActivityHashtagBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout activityHashtagSwipeRefresh,
      @NonNull ZeroStateLayout activityHashtagZeroStateLayout) {
    this.rootView = rootView;
    this.activityHashtagSwipeRefresh = activityHashtagSwipeRefresh;
    this.activityHashtagZeroStateLayout = activityHashtagZeroStateLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself comes back for bind. parent is still passed for
    // layout params, and attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashtagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The swipe-refresh field is the root itself, so only the zero-state view can be missing. A
      // root of another type throws ClassCastException here.
      SwipeRefreshLayout activityHashtagSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.activity_hashtag_zero_state_layout;
      ZeroStateLayout activityHashtagZeroStateLayout = rootView.findViewById(id);
      if (activityHashtagZeroStateLayout == null) {
        break missingId;
      }

      return new ActivityHashtagBinding((SwipeRefreshLayout) rootView, activityHashtagSwipeRefresh,
          activityHashtagZeroStateLayout);
    }
    // Reached only through the break above, with id holding the zero-state layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
