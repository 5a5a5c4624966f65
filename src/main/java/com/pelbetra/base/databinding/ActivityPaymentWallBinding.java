/*
 * Binds the activity_payment_wall layout, whose root is a RelativeLayout, to typed fields. inflate
 * builds the tree, and bind resolves six children by ID and also stores the root itself as a named
 * field. As in the other bindings, the private constructor runs only once every lookup has
 * succeeded, and the first missing child ends binding with a NullPointerException naming its ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

/**
 * rootView and activityPaymentWallRoot refer to the same RelativeLayout, so either one reaches the
 * root.
 */
public final class ActivityPaymentWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityPaymentWallBody;

  @NonNull
  public final LinearLayout activityPaymentWallButtonContainer;

  /**
   * Typed as RoundRectView from the imported shapes package, so the layout view with this ID must
   * be that class or a subclass of it.
   */
  @NonNull
  public final RoundRectView activityPaymentWallContainer;

  @NonNull
  public final AppCompatImageView activityPaymentWallImage;

  @NonNull
  public final AppCompatTextView activityPaymentWallLink;

  /**
   * Same object as rootView. bind sets it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout activityPaymentWallRoot;

  @NonNull
  public final AppCompatTextView activityPaymentWallTitle;

  private ActivityPaymentWallBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activityPaymentWallBody,
      @NonNull LinearLayout activityPaymentWallButtonContainer,
      @NonNull RoundRectView activityPaymentWallContainer,
      @NonNull AppCompatImageView activityPaymentWallImage,
      @NonNull AppCompatTextView activityPaymentWallLink,
      @NonNull RelativeLayout activityPaymentWallRoot,
      @NonNull AppCompatTextView activityPaymentWallTitle) {
    this.rootView = rootView;
    this.activityPaymentWallBody = activityPaymentWallBody;
    this.activityPaymentWallButtonContainer = activityPaymentWallButtonContainer;
    this.activityPaymentWallContainer = activityPaymentWallContainer;
    this.activityPaymentWallImage = activityPaymentWallImage;
    this.activityPaymentWallLink = activityPaymentWallLink;
    this.activityPaymentWallRoot = activityPaymentWallRoot;
    this.activityPaymentWallTitle = activityPaymentWallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_payment_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentWallBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the block so the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.activity_payment_wall_body;
      AppCompatTextView activityPaymentWallBody = rootView.findViewById(id);
      if (activityPaymentWallBody == null) {
        break missingId;
      }

      id = R.id.activity_payment_wall_button_container;
      LinearLayout activityPaymentWallButtonContainer = rootView.findViewById(id);
      if (activityPaymentWallButtonContainer == null) {
        break missingId;
      }

      id = R.id.activity_payment_wall_container;
      RoundRectView activityPaymentWallContainer = rootView.findViewById(id);
      if (activityPaymentWallContainer == null) {
        break missingId;
      }

      id = R.id.activity_payment_wall_image;
      AppCompatImageView activityPaymentWallImage = rootView.findViewById(id);
      if (activityPaymentWallImage == null) {
        break missingId;
      }

      id = R.id.activity_payment_wall_link;
      AppCompatTextView activityPaymentWallLink = rootView.findViewById(id);
      if (activityPaymentWallLink == null) {
        break missingId;
      }

      // This field comes from casting rootView itself rather than from a lookup, so it can never
      // be null. A root that is not a RelativeLayout throws ClassCastException here, before the
      // title is looked up.
      RelativeLayout activityPaymentWallRoot = (RelativeLayout) rootView;

      id = R.id.activity_payment_wall_title;
      AppCompatTextView activityPaymentWallTitle = rootView.findViewById(id);
      if (activityPaymentWallTitle == null) {
        break missingId;
      }

      return new ActivityPaymentWallBinding((RelativeLayout) rootView, activityPaymentWallBody,
          activityPaymentWallButtonContainer, activityPaymentWallContainer,
          activityPaymentWallImage, activityPaymentWallLink, activityPaymentWallRoot,
          activityPaymentWallTitle);
    }
    // Reached only through a break, so id is the ID of the one lookup that returned null, for
    // example activity_payment_wall_title when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
