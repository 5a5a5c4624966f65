/*
 * Connects the delegate_activity_like layout to typed fields for its RelativeLayout root and five
 * views it finds by id. Both inflate overloads build the tree and hand its root to bind, which can
 * also be called on an existing tree. bind looks up each view by id and constructs an instance
 * only once all five are found, so every field is set exactly once and is never null.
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

public final class DelegateActivityLikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionView delegateActivityLikeActionView;

  @NonNull
  public final LinearLayout delegateActivityLikeContentContainer;

  @NonNull
  public final TextView delegateActivityLikeDescription;

  @NonNull
  public final UserViewRounded delegateActivityLikeUserView;

  @NonNull
  public final RelativeLayout delegateActivityLikeViewGroup;

  /**
   * Only bind calls this, after all five lookups succeeded, which is what keeps the NonNull fields
   * true.
   */
  private DelegateActivityLikeBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionView delegateActivityLikeActionView,
      @NonNull LinearLayout delegateActivityLikeContentContainer,
      @NonNull TextView delegateActivityLikeDescription,
      @NonNull UserViewRounded delegateActivityLikeUserView,
      @NonNull RelativeLayout delegateActivityLikeViewGroup) {
    this.rootView = rootView;
    this.delegateActivityLikeActionView = delegateActivityLikeActionView;
    this.delegateActivityLikeContentContainer = delegateActivityLikeContentContainer;
    this.delegateActivityLikeDescription = delegateActivityLikeDescription;
    this.delegateActivityLikeUserView = delegateActivityLikeUserView;
    this.delegateActivityLikeViewGroup = delegateActivityLikeViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params from it, while
    // attachToRoot stays false so the call returns the layout's own root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.delegate_activity_like, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found;
    // falling through to the return means none failed.
    missingId: {
      id = R.id.delegate_activity_like_action_view;
      ActivityActionView delegateActivityLikeActionView = rootView.findViewById(id);
      if (delegateActivityLikeActionView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_like_content_container;
      LinearLayout delegateActivityLikeContentContainer = rootView.findViewById(id);
      if (delegateActivityLikeContentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_activity_like_description;
      TextView delegateActivityLikeDescription = rootView.findViewById(id);
      if (delegateActivityLikeDescription == null) {
        break missingId;
      }

      id = R.id.delegate_activity_like_user_view;
      UserViewRounded delegateActivityLikeUserView = rootView.findViewById(id);
      if (delegateActivityLikeUserView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_like_view_group;
      RelativeLayout delegateActivityLikeViewGroup = rootView.findViewById(id);
      if (delegateActivityLikeViewGroup == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DelegateActivityLikeBinding((RelativeLayout) rootView,
          delegateActivityLikeActionView, delegateActivityLikeContentContainer,
          delegateActivityLikeDescription, delegateActivityLikeUserView,
          delegateActivityLikeViewGroup);
    }
    // Lookups run in a fixed order, so only the first absent id is named; if both the description
    // and the user view are missing, the message names the description's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
