/*
 * Binds the activity_onboarding layout, whose root is a LinearLayout, to typed fields. inflate
 * builds the tree, and bind resolves nine children by ID before the private constructor stores
 * them. Every returned binding therefore has all fields non-null, and getRoot gives back the same
 * LinearLayout bind was handed. The first child not found ends binding with a NullPointerException
 * naming its ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.CarouselViewPager;
import com.pelbetra.base.views.ViewPagerIndicator;

/**
 * Fields mix AppCompat, framework and project view types. bind's generic findViewById results are
 * cast to each declared type, so a view with the right ID but another type fails with
 * ClassCastException.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activityOnboardingCommunityLogo;

  @NonNull
  public final AppCompatTextView activityOnboardingCommunityPosition;

  @NonNull
  public final FrameLayout activityOnboardingFragmentContainer;

  @NonNull
  public final AppCompatImageView activityOnboardingNavIcon;

  @NonNull
  public final AppCompatTextView activityOnboardingNavTitle;

  @NonNull
  public final FrameLayout activityOnboardingSignInAs;

  /**
   * Declared as CarouselViewPager, so the layout view with this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CarouselViewPager activityOnboardingViewPager;

  @NonNull
  public final RelativeLayout activityOnboardingViewPagerContainer;

  @NonNull
  public final ViewPagerIndicator activityOnboardingViewPagerIndicator;

  /**
   * Only bind calls this, and only after all nine lookups succeed.
   */
  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView activityOnboardingCommunityLogo,
      @NonNull AppCompatTextView activityOnboardingCommunityPosition,
      @NonNull FrameLayout activityOnboardingFragmentContainer,
      @NonNull AppCompatImageView activityOnboardingNavIcon,
      @NonNull AppCompatTextView activityOnboardingNavTitle,
      @NonNull FrameLayout activityOnboardingSignInAs,
      @NonNull CarouselViewPager activityOnboardingViewPager,
      @NonNull RelativeLayout activityOnboardingViewPagerContainer,
      @NonNull ViewPagerIndicator activityOnboardingViewPagerIndicator) {
    this.rootView = rootView;
    this.activityOnboardingCommunityLogo = activityOnboardingCommunityLogo;
    this.activityOnboardingCommunityPosition = activityOnboardingCommunityPosition;
    this.activityOnboardingFragmentContainer = activityOnboardingFragmentContainer;
    this.activityOnboardingNavIcon = activityOnboardingNavIcon;
    this.activityOnboardingNavTitle = activityOnboardingNavTitle;
    this.activityOnboardingSignInAs = activityOnboardingSignInAs;
    this.activityOnboardingViewPager = activityOnboardingViewPager;
    this.activityOnboardingViewPagerContainer = activityOnboardingViewPagerContainer;
    this.activityOnboardingViewPagerIndicator = activityOnboardingViewPagerIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same instance the lookups searched.
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here, and attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block so the first missing ID is reported.
    int id;
    // id tracks the latest lookup, so the code after the block can name the view that was missing.
    missingId: {
      id = R.id.activity_onboarding_community_logo;
      AppCompatImageView activityOnboardingCommunityLogo = rootView.findViewById(id);
      if (activityOnboardingCommunityLogo == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_community_position;
      AppCompatTextView activityOnboardingCommunityPosition = rootView.findViewById(id);
      if (activityOnboardingCommunityPosition == null) {
        break missingId;
      }

      // The fragment container is only found and stored here, and nothing in this class adds
      // fragments to it.
      id = R.id.activity_onboarding_fragment_container;
      FrameLayout activityOnboardingFragmentContainer = rootView.findViewById(id);
      if (activityOnboardingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_nav_icon;
      AppCompatImageView activityOnboardingNavIcon = rootView.findViewById(id);
      if (activityOnboardingNavIcon == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_nav_title;
      AppCompatTextView activityOnboardingNavTitle = rootView.findViewById(id);
      if (activityOnboardingNavTitle == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_sign_in_as;
      FrameLayout activityOnboardingSignInAs = rootView.findViewById(id);
      if (activityOnboardingSignInAs == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager;
      CarouselViewPager activityOnboardingViewPager = rootView.findViewById(id);
      if (activityOnboardingViewPager == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager_container;
      RelativeLayout activityOnboardingViewPagerContainer = rootView.findViewById(id);
      if (activityOnboardingViewPagerContainer == null) {
        break missingId;
      }

      id = R.id.activity_onboarding_view_pager_indicator;
      ViewPagerIndicator activityOnboardingViewPagerIndicator = rootView.findViewById(id);
      if (activityOnboardingViewPagerIndicator == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root, so any other root type throws
      // ClassCastException rather than the missing-ID error.
      return new ActivityOnboardingBinding((LinearLayout) rootView,
          activityOnboardingCommunityLogo, activityOnboardingCommunityPosition,
          activityOnboardingFragmentContainer, activityOnboardingNavIcon, activityOnboardingNavTitle,
          activityOnboardingSignInAs, activityOnboardingViewPager,
          activityOnboardingViewPagerContainer, activityOnboardingViewPagerIndicator);
    }
    // Reached only after a break. For an absent activity_onboarding_nav_title, for example, the
    // message ends in id/activity_onboarding_nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
