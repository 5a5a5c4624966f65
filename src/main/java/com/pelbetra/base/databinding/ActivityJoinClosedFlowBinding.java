/*
 * Binds the activity_join_closed_flow layout, a FrameLayout root holding one LanteniaViewPager, to
 * typed fields. inflate creates the tree, and bind confirms the pager exists before calling the
 * private constructor.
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
import com.pelbetra.base.views.LanteniaViewPager;

public final class ActivityJoinClosedFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LanteniaViewPager activityJoinClosedFlowViewPager;

  /**
   * Private so every instance comes through bind, with a pager that was found and is non-null.
   */
  private ActivityJoinClosedFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LanteniaViewPager activityJoinClosedFlowViewPager) {
    this.rootView = rootView;
    this.activityJoinClosedFlowViewPager = activityJoinClosedFlowViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClosedFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClosedFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is what bind receives. parent only lends layout params
    // unless attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_join_closed_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClosedFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_join_closed_flow_view_pager;
      LanteniaViewPager activityJoinClosedFlowViewPager = rootView.findViewById(id);
      if (activityJoinClosedFlowViewPager == null) {
        break missingId;
      }

      // Unchecked cast: a root that isn't a FrameLayout throws ClassCastException rather than the
      // missing-view error.
      return new ActivityJoinClosedFlowBinding((FrameLayout) rootView,
          activityJoinClosedFlowViewPager);
    }
    // Only the pager lookup can break out, so id is always the pager's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
