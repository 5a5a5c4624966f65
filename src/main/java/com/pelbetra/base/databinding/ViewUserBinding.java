/*
 * Binds the four children of the view_user layout, rooted at a ConstraintLayout, to final fields.
 * These are an icon image inside a RoundRectView container and two text views for name and
 * username. inflate leads into bind, which checks each child in order and either returns a
 * complete binding or throws naming the first missing id.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.florent37.shapeofview.shapes.RoundRectView;
import com.pelbetra.base.R;

public final class ViewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewUserIcon;

  @NonNull
  public final RoundRectView viewUserIconContainer;

  @NonNull
  public final AppCompatTextView viewUserName;

  @NonNull
  public final AppCompatTextView viewUserUsername;

  private ViewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewUserIcon, @NonNull RoundRectView viewUserIconContainer,
      @NonNull AppCompatTextView viewUserName, @NonNull AppCompatTextView viewUserUsername) {
    this.rootView = rootView;
    this.viewUserIcon = viewUserIcon;
    this.viewUserIconContainer = viewUserIconContainer;
    this.viewUserName = viewUserName;
    this.viewUserUsername = viewUserUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id naming it. For example, a layout lacking only
    // view_user_username passes three checks, and the message names that id.
    missingId: {
      id = R.id.view_user_icon;
      AppCompatImageView viewUserIcon = rootView.findViewById(id);
      if (viewUserIcon == null) {
        break missingId;
      }

      id = R.id.view_user_icon_container;
      // A view of a different class under this id makes the assignment throw ClassCastException
      // rather than return null.
      RoundRectView viewUserIconContainer = rootView.findViewById(id);
      if (viewUserIconContainer == null) {
        break missingId;
      }

      id = R.id.view_user_name;
      AppCompatTextView viewUserName = rootView.findViewById(id);
      if (viewUserName == null) {
        break missingId;
      }

      id = R.id.view_user_username;
      AppCompatTextView viewUserUsername = rootView.findViewById(id);
      if (viewUserUsername == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root.
      return new ViewUserBinding((ConstraintLayout) rootView, viewUserIcon, viewUserIconContainer,
          viewUserName, viewUserUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
