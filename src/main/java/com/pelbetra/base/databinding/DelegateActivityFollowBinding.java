/*
 * Supplies typed access to the delegate_activity_follow layout: a RelativeLayout root holding an
 * ActivityActionView, a LinearLayout content container, a description TextView, a UserViewRounded
 * and an inner RelativeLayout. inflate builds the tree and hands its root to bind. bind resolves
 * the five children one by one and constructs the binding only when all exist, otherwise throwing
 * with the first missing id. Each instance is tied to exactly one inflated tree.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.UserViewRounded;

public final class DelegateActivityFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionView delegateActivityFollowActionView;

  /**
   * Here the content container is a plain LinearLayout, whereas DelegateActivityCommentBinding
   * types its matching field as an ActivityBubbleView.
   */
  @NonNull
  public final LinearLayout delegateActivityFollowContentContainer;

  @NonNull
  public final TextView delegateActivityFollowDescription;

  @NonNull
  public final UserViewRounded delegateActivityFollowUserView;

  @NonNull
  public final RelativeLayout delegateActivityFollowViewGroup;

  /**
   * Reachable only from bind, so callers never see a binding with a null field.
   */
  private DelegateActivityFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionView delegateActivityFollowActionView,
      @NonNull LinearLayout delegateActivityFollowContentContainer,
      @NonNull TextView delegateActivityFollowDescription,
      @NonNull UserViewRounded delegateActivityFollowUserView,
      @NonNull RelativeLayout delegateActivityFollowViewGroup) {
    this.rootView = rootView;
    this.delegateActivityFollowActionView = delegateActivityFollowActionView;
    this.delegateActivityFollowContentContainer = delegateActivityFollowContentContainer;
    this.delegateActivityFollowDescription = delegateActivityFollowDescription;
    this.delegateActivityFollowUserView = delegateActivityFollowUserView;
    this.delegateActivityFollowViewGroup = delegateActivityFollowViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. When attachToParent is true,
    // addView attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.delegate_activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityFollowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run action view, content container, description, user view, view group, and only
      // the first absent one is reported. For example, with description and user view both
      // missing, the message names delegate_activity_follow_description.
      id = R.id.delegate_activity_follow_action_view;
      ActivityActionView delegateActivityFollowActionView = rootView.findViewById(id);
      if (delegateActivityFollowActionView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_follow_content_container;
      LinearLayout delegateActivityFollowContentContainer = rootView.findViewById(id);
      if (delegateActivityFollowContentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_activity_follow_description;
      TextView delegateActivityFollowDescription = rootView.findViewById(id);
      if (delegateActivityFollowDescription == null) {
        break missingId;
      }

      id = R.id.delegate_activity_follow_user_view;
      UserViewRounded delegateActivityFollowUserView = rootView.findViewById(id);
      if (delegateActivityFollowUserView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_follow_view_group;
      RelativeLayout delegateActivityFollowViewGroup = rootView.findViewById(id);
      if (delegateActivityFollowViewGroup == null) {
        break missingId;
      }

      // The cast needs the root element to be a RelativeLayout; a different type throws
      // ClassCastException.
      return new DelegateActivityFollowBinding((RelativeLayout) rootView,
          delegateActivityFollowActionView, delegateActivityFollowContentContainer,
          delegateActivityFollowDescription, delegateActivityFollowUserView,
          delegateActivityFollowViewGroup);
    }
    // Converts the stored id to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
