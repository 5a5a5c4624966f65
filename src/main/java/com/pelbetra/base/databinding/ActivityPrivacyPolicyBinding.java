/*
 * Gives typed access to the privacy policy layout. inflate turns R.layout.activity_privacy_policy
 * into a RelativeLayout tree, may add it to a parent, and calls bind, which resolves seven views
 * by id and stores them with the root. The private constructor sets every field once and each
 * field is final, so a binding never changes which views it points to. When any id cannot be
 * found, bind throws a NullPointerException that names that resource.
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

/**
 * Only bind creates instances, so holding one means the root and all seven views were found.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityPrivacyPolicyAction;

  @NonNull
  public final RoundRectView activityPrivacyPolicyActionContainer;

  @NonNull
  public final RelativeLayout activityPrivacyPolicyNavigation;

  @NonNull
  public final TextView activityPrivacyPolicyPolicy;

  @NonNull
  public final OverScrollView activityPrivacyPolicyScrollView;

  @NonNull
  public final AppCompatTextView activityPrivacyPolicySubtitle;

  @NonNull
  public final AppCompatTextView activityPrivacyPolicyTitle;

  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activityPrivacyPolicyAction,
      @NonNull RoundRectView activityPrivacyPolicyActionContainer,
      @NonNull RelativeLayout activityPrivacyPolicyNavigation,
      @NonNull TextView activityPrivacyPolicyPolicy,
      @NonNull OverScrollView activityPrivacyPolicyScrollView,
      @NonNull AppCompatTextView activityPrivacyPolicySubtitle,
      @NonNull AppCompatTextView activityPrivacyPolicyTitle) {
    this.rootView = rootView;
    this.activityPrivacyPolicyAction = activityPrivacyPolicyAction;
    this.activityPrivacyPolicyActionContainer = activityPrivacyPolicyActionContainer;
    this.activityPrivacyPolicyNavigation = activityPrivacyPolicyNavigation;
    this.activityPrivacyPolicyPolicy = activityPrivacyPolicyPolicy;
    this.activityPrivacyPolicyScrollView = activityPrivacyPolicyScrollView;
    this.activityPrivacyPolicySubtitle = activityPrivacyPolicySubtitle;
    this.activityPrivacyPolicyTitle = activityPrivacyPolicyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays unattached, and the caller is left to add getRoot() to a window
   * or parent.
   */
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams. Attaching is handled separately so that the
    // returned view is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // Control cannot leave this block normally: each path either returns or breaks, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.activity_privacy_policy_action;
      AppCompatTextView activityPrivacyPolicyAction = rootView.findViewById(id);
      if (activityPrivacyPolicyAction == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_action_container;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment instead of producing the missing-view message.
      RoundRectView activityPrivacyPolicyActionContainer = rootView.findViewById(id);
      if (activityPrivacyPolicyActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_navigation;
      RelativeLayout activityPrivacyPolicyNavigation = rootView.findViewById(id);
      if (activityPrivacyPolicyNavigation == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_policy;
      TextView activityPrivacyPolicyPolicy = rootView.findViewById(id);
      if (activityPrivacyPolicyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_scroll_view;
      OverScrollView activityPrivacyPolicyScrollView = rootView.findViewById(id);
      if (activityPrivacyPolicyScrollView == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_subtitle;
      AppCompatTextView activityPrivacyPolicySubtitle = rootView.findViewById(id);
      if (activityPrivacyPolicySubtitle == null) {
        break missingId;
      }

      id = R.id.activity_privacy_policy_title;
      AppCompatTextView activityPrivacyPolicyTitle = rootView.findViewById(id);
      if (activityPrivacyPolicyTitle == null) {
        break missingId;
      }

      // All lookups have passed by this point; a root of any type other than RelativeLayout still
      // fails here with ClassCastException.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, activityPrivacyPolicyAction,
          activityPrivacyPolicyActionContainer, activityPrivacyPolicyNavigation,
          activityPrivacyPolicyPolicy, activityPrivacyPolicyScrollView,
          activityPrivacyPolicySubtitle, activityPrivacyPolicyTitle);
    }
    // Converts the failing id into its full resource name for the message; if only the title is
    // absent, the name ends in id/activity_privacy_policy_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
