/*
 * Connects the paywall layout to typed fields. inflate builds the view tree from
 * R.layout.activity_paywall, may add it to a parent, and hands the root to bind. bind finds ten
 * views by id and passes them, with the root, to the private constructor. The result holds only
 * final references, so it keeps pointing at the views that existed when it was bound. A layout
 * that lacks any of the ids makes bind throw rather than return a partly filled object.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pelbetra.base.R;

/**
 * Instances come only from bind, since the constructor is private, so every public field is
 * non-null once an instance exists and callers can use the fields without checks.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out through getRoot as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView activityPaywallContainer;

  @NonNull
  public final LinearLayout activityPaywallContainerButtonContainer;

  @NonNull
  public final AppCompatTextView activityPaywallContainerDescription;

  @NonNull
  public final LinearLayout activityPaywallContainerFooterContainer;

  @NonNull
  public final LinearLayout activityPaywallContainerLowerSection;

  @NonNull
  public final FrameLayout activityPaywallContainerMediaContainer;

  @NonNull
  public final AppCompatImageView activityPaywallContainerMediaContainerImage;

  @NonNull
  public final PlayerView activityPaywallContainerMediaContainerVideo;

  @NonNull
  public final AppCompatTextView activityPaywallContainerTitle;

  @NonNull
  public final ContentLoadingProgressBar activityPaywallSpinner;

  /**
   * Only stores references; the views are neither copied nor checked here, because bind has
   * already rejected any null before calling this.
   */
  private ActivityPaywallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView activityPaywallContainer,
      @NonNull LinearLayout activityPaywallContainerButtonContainer,
      @NonNull AppCompatTextView activityPaywallContainerDescription,
      @NonNull LinearLayout activityPaywallContainerFooterContainer,
      @NonNull LinearLayout activityPaywallContainerLowerSection,
      @NonNull FrameLayout activityPaywallContainerMediaContainer,
      @NonNull AppCompatImageView activityPaywallContainerMediaContainerImage,
      @NonNull PlayerView activityPaywallContainerMediaContainerVideo,
      @NonNull AppCompatTextView activityPaywallContainerTitle,
      @NonNull ContentLoadingProgressBar activityPaywallSpinner) {
    this.rootView = rootView;
    this.activityPaywallContainer = activityPaywallContainer;
    this.activityPaywallContainerButtonContainer = activityPaywallContainerButtonContainer;
    this.activityPaywallContainerDescription = activityPaywallContainerDescription;
    this.activityPaywallContainerFooterContainer = activityPaywallContainerFooterContainer;
    this.activityPaywallContainerLowerSection = activityPaywallContainerLowerSection;
    this.activityPaywallContainerMediaContainer = activityPaywallContainerMediaContainer;
    this.activityPaywallContainerMediaContainerImage = activityPaywallContainerMediaContainerImage;
    this.activityPaywallContainerMediaContainerVideo = activityPaywallContainerMediaContainerVideo;
    this.activityPaywallContainerTitle = activityPaywallContainerTitle;
    this.activityPaywallSpinner = activityPaywallSpinner;
  }

  /**
   * The covariant return narrows ViewBinding's View to RelativeLayout, matching the cast done in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root is left detached, and the inflater has no parent from which
   * to create layout params for it.
   */
  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root.
    // attachToRoot stays false so the view is added below by hand, and the layout root is returned
    // instead of the parent.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    // If the flag is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the value that was not found.
    missingId: {
      // The order of lookups decides which id is reported when several are absent: the card
      // container is checked first and the spinner last.
      id = R.id.activity_paywall_container;
      CardView activityPaywallContainer = rootView.findViewById(id);
      if (activityPaywallContainer == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_button_container;
      LinearLayout activityPaywallContainerButtonContainer = rootView.findViewById(id);
      if (activityPaywallContainerButtonContainer == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_description;
      AppCompatTextView activityPaywallContainerDescription = rootView.findViewById(id);
      if (activityPaywallContainerDescription == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_footer_container;
      LinearLayout activityPaywallContainerFooterContainer = rootView.findViewById(id);
      if (activityPaywallContainerFooterContainer == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_lower_section;
      LinearLayout activityPaywallContainerLowerSection = rootView.findViewById(id);
      if (activityPaywallContainerLowerSection == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_media_container;
      FrameLayout activityPaywallContainerMediaContainer = rootView.findViewById(id);
      if (activityPaywallContainerMediaContainer == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_media_container_image;
      AppCompatImageView activityPaywallContainerMediaContainerImage = rootView.findViewById(id);
      if (activityPaywallContainerMediaContainerImage == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_media_container_video;
      PlayerView activityPaywallContainerMediaContainerVideo = rootView.findViewById(id);
      if (activityPaywallContainerMediaContainerVideo == null) {
        break missingId;
      }

      id = R.id.activity_paywall_container_title;
      AppCompatTextView activityPaywallContainerTitle = rootView.findViewById(id);
      if (activityPaywallContainerTitle == null) {
        break missingId;
      }

      id = R.id.activity_paywall_spinner;
      ContentLoadingProgressBar activityPaywallSpinner = rootView.findViewById(id);
      if (activityPaywallSpinner == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here even when all the child views are present.
      return new ActivityPaywallBinding((RelativeLayout) rootView, activityPaywallContainer,
          activityPaywallContainerButtonContainer, activityPaywallContainerDescription,
          activityPaywallContainerFooterContainer, activityPaywallContainerLowerSection,
          activityPaywallContainerMediaContainer, activityPaywallContainerMediaContainerImage,
          activityPaywallContainerMediaContainerVideo, activityPaywallContainerTitle,
          activityPaywallSpinner);
    }
    // Reached only through a break. getResourceName turns the int into package:type/entry form, so
    // if only the spinner is missing the message ends in id/activity_paywall_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
