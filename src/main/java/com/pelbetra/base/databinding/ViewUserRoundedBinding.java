/*
 * Binds the rounded user layout: a RelativeLayout root holding two rounded image views, an icon
 * and a star, found by ID. Both inflate overloads pass the root to bind, which builds the binding
 * only when both views exist and throws otherwise.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewUserRoundedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRoundedImageView viewUserRoundedIcon;

  @NonNull
  public final AppCompatRoundedImageView viewUserRoundedStar;

  /**
   * Private, so instances come only from bind, after both lookups and the root cast.
   */
  private ViewUserRoundedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRoundedImageView viewUserRoundedIcon,
      @NonNull AppCompatRoundedImageView viewUserRoundedStar) {
    this.rootView = rootView;
    this.viewUserRoundedIcon = viewUserRoundedIcon;
    this.viewUserRoundedStar = viewUserRoundedStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_user_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRoundedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.view_user_rounded_icon;
      // The icon is looked up first, so if the icon and star are both missing the icon's ID is
      // reported.
      AppCompatRoundedImageView viewUserRoundedIcon = rootView.findViewById(id);
      if (viewUserRoundedIcon == null) {
        break missingId;
      }

      id = R.id.view_user_rounded_star;
      // Both fields need the rounded image view class. A view of another class under this ID
      // throws ClassCastException on assignment.
      AppCompatRoundedImageView viewUserRoundedStar = rootView.findViewById(id);
      if (viewUserRoundedStar == null) {
        break missingId;
      }

      return new ViewUserRoundedBinding((RelativeLayout) rootView, viewUserRoundedIcon,
          viewUserRoundedStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
