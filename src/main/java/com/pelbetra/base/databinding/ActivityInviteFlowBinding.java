/*
 * Binds the activity_invite_flow layout, a FrameLayout root with one LanteniaViewPager, so callers
 * get the pager as a typed field. inflate builds the tree, and bind checks the pager before
 * constructing the binding.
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

public final class ActivityInviteFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LanteniaViewPager activityInviteFlowViewPager;

  private ActivityInviteFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LanteniaViewPager activityInviteFlowViewPager) {
    this.rootView = rootView;
    this.activityInviteFlowViewPager = activityInviteFlowViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root without attaching it, and the root is added to parent only
    // when asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_invite_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFlowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_invite_flow_view_pager;
      LanteniaViewPager activityInviteFlowViewPager = rootView.findViewById(id);
      if (activityInviteFlowViewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root isn't a FrameLayout throws
      // ClassCastException.
      return new ActivityInviteFlowBinding((FrameLayout) rootView, activityInviteFlowViewPager);
    }
    // Reached only when the pager is missing, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
