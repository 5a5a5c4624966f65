/*
 * Wraps the community creation flow layout, whose only required child is a LanteniaViewPager.
 * inflate produces the tree and bind fetches the pager by ID, throwing a NullPointerException with
 * the ID's resource name if it is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.LanteniaViewPager;

public final class ActivityCommunityCreationFlowCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LanteniaViewPager activityCommunityCreationFlowViewPager;

  /**
   * Private; bind is the only caller and passes a pager already checked for null.
   */
  private ActivityCommunityCreationFlowCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull LanteniaViewPager activityCommunityCreationFlowViewPager) {
    this.rootView = rootView;
    this.activityCommunityCreationFlowViewPager = activityCommunityCreationFlowViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityCreationFlowCommunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityCreationFlowCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters. Adding the root to it
    // happens next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_creation_flow_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityCreationFlowCommunityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_community_creation_flow_view_pager;
      LanteniaViewPager activityCommunityCreationFlowViewPager = rootView.findViewById(id);
      if (activityCommunityCreationFlowViewPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-ID error.
      return new ActivityCommunityCreationFlowCommunityBinding((RelativeLayout) rootView,
          activityCommunityCreationFlowViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
