/*
 * Binds the terms screen layout, rooted at a RelativeLayout, to typed references for its title,
 * subtitle, terms and privacy-policy text, a scroll view, a navigation bar and an action button
 * inside a rounded container. The inflate overloads build the tree from the layout resource and
 * always pass it to bind. bind looks up all eight children by ID and only then creates the holder.
 * If any lookup returns null, binding stops at that view and throws a NullPointerException with
 * its resource name, so a caller never receives a partly filled binding.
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

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityTermsAction;

  /**
   * A RoundRectView from the shapeofview library. bind assigns the lookup result to this type, so
   * the view with this ID must be a RoundRectView or a ClassCastException follows.
   */
  @NonNull
  public final RoundRectView activityTermsActionContainer;

  @NonNull
  public final RelativeLayout activityTermsNavigation;

  /**
   * A plain TextView rather than AppCompatTextView, so the view with this ID need only be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView activityTermsPrivacyPolicy;

  /**
   * bind assigns the lookup result to OverScrollView, so the view with this ID must be one.
   */
  @NonNull
  public final OverScrollView activityTermsScrollView;

  @NonNull
  public final AppCompatTextView activityTermsSubtitle;

  @NonNull
  public final TextView activityTermsTerms;

  @NonNull
  public final AppCompatTextView activityTermsTitle;

  /**
   * Private; it is reached only from bind.
   */
  private ActivityTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activityTermsAction,
      @NonNull RoundRectView activityTermsActionContainer,
      @NonNull RelativeLayout activityTermsNavigation,
      @NonNull TextView activityTermsPrivacyPolicy,
      @NonNull OverScrollView activityTermsScrollView,
      @NonNull AppCompatTextView activityTermsSubtitle,
      @NonNull TextView activityTermsTerms,
      @NonNull AppCompatTextView activityTermsTitle) {
    this.rootView = rootView;
    this.activityTermsAction = activityTermsAction;
    this.activityTermsActionContainer = activityTermsActionContainer;
    this.activityTermsNavigation = activityTermsNavigation;
    this.activityTermsPrivacyPolicy = activityTermsPrivacyPolicy;
    this.activityTermsScrollView = activityTermsScrollView;
    this.activityTermsSubtitle = activityTermsSubtitle;
    this.activityTermsTerms = activityTermsTerms;
    this.activityTermsTitle = activityTermsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to inflate is always false here. The caller's attach flag is honoured by
    // addView below instead.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order listed, and the first null breaks out, so later views are not
    // searched.
    missingId: {
      id = R.id.activity_terms_action;
      AppCompatTextView activityTermsAction = rootView.findViewById(id);
      if (activityTermsAction == null) {
        break missingId;
      }

      id = R.id.activity_terms_action_container;
      RoundRectView activityTermsActionContainer = rootView.findViewById(id);
      if (activityTermsActionContainer == null) {
        break missingId;
      }

      id = R.id.activity_terms_navigation;
      RelativeLayout activityTermsNavigation = rootView.findViewById(id);
      if (activityTermsNavigation == null) {
        break missingId;
      }

      id = R.id.activity_terms_privacy_policy;
      TextView activityTermsPrivacyPolicy = rootView.findViewById(id);
      if (activityTermsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.activity_terms_scroll_view;
      OverScrollView activityTermsScrollView = rootView.findViewById(id);
      if (activityTermsScrollView == null) {
        break missingId;
      }

      id = R.id.activity_terms_subtitle;
      AppCompatTextView activityTermsSubtitle = rootView.findViewById(id);
      if (activityTermsSubtitle == null) {
        break missingId;
      }

      id = R.id.activity_terms_terms;
      TextView activityTermsTerms = rootView.findViewById(id);
      if (activityTermsTerms == null) {
        break missingId;
      }

      id = R.id.activity_terms_title;
      AppCompatTextView activityTermsTitle = rootView.findViewById(id);
      if (activityTermsTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityTermsBinding((RelativeLayout) rootView, activityTermsAction,
          activityTermsActionContainer, activityTermsNavigation, activityTermsPrivacyPolicy,
          activityTermsScrollView, activityTermsSubtitle, activityTermsTerms, activityTermsTitle);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
