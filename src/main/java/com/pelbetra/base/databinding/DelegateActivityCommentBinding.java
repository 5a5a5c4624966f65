/*
 * Wraps the delegate_activity_comment layout in typed references, all under a RelativeLayout root:
 * an ActivityActionView, an ActivityBubbleView, a description TextView, a UserViewRounded and an
 * inner RelativeLayout. Both inflate overloads end in bind, which looks up the five children by id
 * in a fixed order. It either returns a complete binding or throws naming the first missing id. No
 * state exists beyond these final references.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ActivityActionView;
import com.pelbetra.base.views.ActivityBubbleView;
import com.pelbetra.base.views.UserViewRounded;

public final class DelegateActivityCommentBinding implements ViewBinding {
  /**
   * The inflated tree's top view, returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityActionView delegateActivityCommentActionView;

  @NonNull
  public final ActivityBubbleView delegateActivityCommentContentContainer;

  @NonNull
  public final TextView delegateActivityCommentDescription;

  @NonNull
  public final UserViewRounded delegateActivityCommentUserView;

  /**
   * A RelativeLayout found by id and held separately from rootView; bind looks it up last.
   */
  @NonNull
  public final RelativeLayout delegateActivityCommentViewGroup;

  /**
   * Private; bind passes the views here only after each lookup returned non-null.
   */
  private DelegateActivityCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityActionView delegateActivityCommentActionView,
      @NonNull ActivityBubbleView delegateActivityCommentContentContainer,
      @NonNull TextView delegateActivityCommentDescription,
      @NonNull UserViewRounded delegateActivityCommentUserView,
      @NonNull RelativeLayout delegateActivityCommentViewGroup) {
    this.rootView = rootView;
    this.delegateActivityCommentActionView = delegateActivityCommentActionView;
    this.delegateActivityCommentContentContainer = delegateActivityCommentContentContainer;
    this.delegateActivityCommentDescription = delegateActivityCommentDescription;
    this.delegateActivityCommentUserView = delegateActivityCommentUserView;
    this.delegateActivityCommentViewGroup = delegateActivityCommentViewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView so that
    // inflate returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.delegate_activity_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateActivityCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delegate_activity_comment_action_view;
      // If the action view is absent, id still holds this first id and the message names
      // delegate_activity_comment_action_view.
      ActivityActionView delegateActivityCommentActionView = rootView.findViewById(id);
      if (delegateActivityCommentActionView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_comment_content_container;
      // The assignment type must match the view's class; a view with this id but of another class
      // throws ClassCastException here rather than being reported as missing.
      ActivityBubbleView delegateActivityCommentContentContainer = rootView.findViewById(id);
      if (delegateActivityCommentContentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_activity_comment_description;
      TextView delegateActivityCommentDescription = rootView.findViewById(id);
      if (delegateActivityCommentDescription == null) {
        break missingId;
      }

      id = R.id.delegate_activity_comment_user_view;
      UserViewRounded delegateActivityCommentUserView = rootView.findViewById(id);
      if (delegateActivityCommentUserView == null) {
        break missingId;
      }

      id = R.id.delegate_activity_comment_view_group;
      RelativeLayout delegateActivityCommentViewGroup = rootView.findViewById(id);
      if (delegateActivityCommentViewGroup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new DelegateActivityCommentBinding((RelativeLayout) rootView,
          delegateActivityCommentActionView, delegateActivityCommentContentContainer,
          delegateActivityCommentDescription, delegateActivityCommentUserView,
          delegateActivityCommentViewGroup);
    }
    // id at this point is the last value assigned before the break, which is the id whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
