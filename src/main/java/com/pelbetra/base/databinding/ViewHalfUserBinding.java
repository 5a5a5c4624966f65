/*
 * Binds the view_half_user layout, a ConstraintLayout root with description and username text
 * views and a rounded icon. inflate creates a detached tree, can add it to a parent, and binds
 * against the tree's own root. bind checks the three IDs in order and builds the binding only if
 * every lookup succeeds.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewHalfUserBinding implements ViewBinding {
  /**
   * The layout's own top view, cast by bind, which is why getRoot can return ConstraintLayout
   * instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewHalfUserDescription;

  @NonNull
  public final AppCompatRoundedImageView viewHalfUserIcon;

  @NonNull
  public final TextView viewHalfUserUsername;

  private ViewHalfUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewHalfUserDescription,
      @NonNull AppCompatRoundedImageView viewHalfUserIcon,
      @NonNull TextView viewHalfUserUsername) {
    this.rootView = rootView;
    this.viewHalfUserDescription = viewHalfUserDescription;
    this.viewHalfUserIcon = viewHalfUserIcon;
    this.viewHalfUserUsername = viewHalfUserUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_half_user, parent, false);
    // A true attachToParent requires a non-null parent. With false, the tree stays detached and
    // the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks description first, then icon, then username. If several views are absent, only the
   * first one in that order appears in the exception.
   */
  @NonNull
  public static ViewHalfUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.view_half_user_description;
      TextView viewHalfUserDescription = rootView.findViewById(id);
      if (viewHalfUserDescription == null) {
        break missingId;
      }

      id = R.id.view_half_user_icon;
      AppCompatRoundedImageView viewHalfUserIcon = rootView.findViewById(id);
      if (viewHalfUserIcon == null) {
        break missingId;
      }

      id = R.id.view_half_user_username;
      TextView viewHalfUserUsername = rootView.findViewById(id);
      if (viewHalfUserUsername == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewHalfUserBinding((ConstraintLayout) rootView, viewHalfUserDescription,
          viewHalfUserIcon, viewHalfUserUsername);
    }
    // Builds the exception message from the resource name of the ID left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
