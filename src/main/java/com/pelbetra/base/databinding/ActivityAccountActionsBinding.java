/*
 * Binds the account actions layout to typed fields: a frame container and a navigation view inside
 * a LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up each
 * child by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyNavigationView;

public final class ActivityAccountActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activityAccountActionsContainer;

  @NonNull
  public final HoneyNavigationView activityAccountActionsNav;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityAccountActionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activityAccountActionsContainer,
      @NonNull HoneyNavigationView activityAccountActionsNav) {
    this.rootView = rootView;
    this.activityAccountActionsContainer = activityAccountActionsContainer;
    this.activityAccountActionsNav = activityAccountActionsNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards lets the parent shape its layout
    // params while bind still receives the layout's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountActionsBinding bind(@NonNull View rootView) {
    // Jumps out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_account_actions_container;
      FrameLayout activityAccountActionsContainer = rootView.findViewById(id);
      if (activityAccountActionsContainer == null) {
        break missingId;
      }

      id = R.id.activity_account_actions_nav;
      HoneyNavigationView activityAccountActionsNav = rootView.findViewById(id);
      if (activityAccountActionsNav == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAccountActionsBinding((LinearLayout) rootView,
          activityAccountActionsContainer, activityAccountActionsNav);
    }
    // Reached only through break, with id still holding the failed lookup; for example, if the
    // container is found but the nav is not, the message names the nav id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
