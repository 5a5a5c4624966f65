/*
 * Collects the seven child views of the data policy screen: title, subtitle, policy text, scroll
 * view, navigation layout, action text and its RoundRectView container. inflate builds the tree
 * and passes its root to bind. bind finds the children by ID and stops at the first one missing by
 * throwing a NullPointerException with that ID's resource name. Only when all are found does it
 * build the holder around a RelativeLayout root.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;
import com.pelbetra.base.views.OverScrollView;

public final class ActivityDataPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityDataPolicyAction;

  @NonNull
  public final RoundRectView activityDataPolicyActionContainer;

  @NonNull
  public final RelativeLayout activityDataPolicyNavigation;

  /**
   * Typed as a plain TextView, unlike the other text fields, which are AppCompatTextView; bind's
   * lookup uses the same type.
   */
  @NonNull
  public final TextView activityDataPolicyPolicy;

  @NonNull
  public final OverScrollView activityDataPolicyScrollView;

  @NonNull
  public final AppCompatTextView activityDataPolicySubtitle;

  @NonNull
  public final AppCompatTextView activityDataPolicyTitle;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private ActivityDataPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activityDataPolicyAction,
      @NonNull RoundRectView activityDataPolicyActionContainer,
      @NonNull RelativeLayout activityDataPolicyNavigation,
      @NonNull TextView activityDataPolicyPolicy,
      @NonNull OverScrollView activityDataPolicyScrollView,
      @NonNull AppCompatTextView activityDataPolicySubtitle,
      @NonNull AppCompatTextView activityDataPolicyTitle) {
    this.rootView = rootView;
    this.activityDataPolicyAction = activityDataPolicyAction;
    this.activityDataPolicyActionContainer = activityDataPolicyActionContainer;
    this.activityDataPolicyNavigation = activityDataPolicyNavigation;
    this.activityDataPolicyPolicy = activityDataPolicyPolicy;
    this.activityDataPolicyScrollView = activityDataPolicyScrollView;
    this.activityDataPolicySubtitle = activityDataPolicySubtitle;
    this.activityDataPolicyTitle = activityDataPolicyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root rather than the parent. When
    // attachToParent is true the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPolicyBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the missing view's ID.
    int id;
    missingId: {
      // Lookups follow the field order, so if several views were missing, only the first in this
      // sequence would be reported.
      id = R.id.activity_data_policy_action;
      AppCompatTextView activityDataPolicyAction = rootView.findViewById(id);
      if (activityDataPolicyAction == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_action_container;
      RoundRectView activityDataPolicyActionContainer = rootView.findViewById(id);
      if (activityDataPolicyActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_navigation;
      RelativeLayout activityDataPolicyNavigation = rootView.findViewById(id);
      if (activityDataPolicyNavigation == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_policy;
      TextView activityDataPolicyPolicy = rootView.findViewById(id);
      if (activityDataPolicyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_scroll_view;
      OverScrollView activityDataPolicyScrollView = rootView.findViewById(id);
      if (activityDataPolicyScrollView == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_subtitle;
      AppCompatTextView activityDataPolicySubtitle = rootView.findViewById(id);
      if (activityDataPolicySubtitle == null) {
        break missingId;
      }

      id = R.id.activity_data_policy_title;
      AppCompatTextView activityDataPolicyTitle = rootView.findViewById(id);
      if (activityDataPolicyTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the RelativeLayout cast can still throw a
      // ClassCastException for a layout with a different root type.
      return new ActivityDataPolicyBinding((RelativeLayout) rootView, activityDataPolicyAction,
          activityDataPolicyActionContainer, activityDataPolicyNavigation, activityDataPolicyPolicy,
          activityDataPolicyScrollView, activityDataPolicySubtitle, activityDataPolicyTitle);
    }
    // Example: if the scroll view is absent, the action, container, navigation and policy lookups
    // pass and id is R.id.activity_data_policy_scroll_view, so getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
