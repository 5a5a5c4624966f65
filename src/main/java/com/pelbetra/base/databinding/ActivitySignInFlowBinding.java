/*
 * Binds the sign-in flow layout, a FrameLayout root holding one LanteniaViewPager found by id.
 * inflate creates the tree and may attach it, then bind performs the single lookup and either
 * wraps the result or throws.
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

public final class ActivitySignInFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LanteniaViewPager activitySignInFlowViewPager;

  private ActivitySignInFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LanteniaViewPager activitySignInFlowViewPager) {
    this.rootView = rootView;
    this.activitySignInFlowViewPager = activitySignInFlowViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; the adding is done by hand below so that the
    // layout root is what bind receives.
    View root = inflater.inflate(R.layout.activity_sign_in_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInFlowBinding bind(@NonNull View rootView) {
    // Looks up the required view; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.activity_sign_in_flow_view_pager;
      LanteniaViewPager activitySignInFlowViewPager = rootView.findViewById(id);
      if (activitySignInFlowViewPager == null) {
        break missingId;
      }

      // The pager may sit anywhere beneath the root, because findViewById searches descendants,
      // but the root itself must be a FrameLayout or the cast throws ClassCastException.
      return new ActivitySignInFlowBinding((FrameLayout) rootView, activitySignInFlowViewPager);
    }
    // Reached only when the pager is absent, so the message always ends in
    // id/activity_sign_in_flow_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
