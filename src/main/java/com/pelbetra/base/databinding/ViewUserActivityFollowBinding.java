/*
 * Binds nine children of the view_user_activity_follow layout, rooted at a RelativeLayout, to
 * final fields. These are text views for name, username, biography and a no-content message, image
 * views for cover and icon, a biography container and two plain View entries. inflate builds the
 * view tree and hands it to bind, which finds each child in turn and builds the instance only once
 * all nine are present. The first absent child stops the search and its resource name goes into a
 * NullPointerException, so callers never see a binding with null fields.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.LinkedTextView;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewUserActivityFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinkedTextView viewUserActivityFollowBiography;

  @NonNull
  public final LinearLayout viewUserActivityFollowBiographyContainer;

  @NonNull
  public final AppCompatImageView viewUserActivityFollowCover;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewUserActivityFollowElement;

  @NonNull
  public final AppCompatRoundedImageView viewUserActivityFollowIcon;

  @NonNull
  public final View viewUserActivityFollowLine;

  @NonNull
  public final TextView viewUserActivityFollowName;

  @NonNull
  public final TextView viewUserActivityFollowNoContent;

  @NonNull
  public final TextView viewUserActivityFollowUsername;

  private ViewUserActivityFollowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkedTextView viewUserActivityFollowBiography,
      @NonNull LinearLayout viewUserActivityFollowBiographyContainer,
      @NonNull AppCompatImageView viewUserActivityFollowCover,
      @NonNull View viewUserActivityFollowElement,
      @NonNull AppCompatRoundedImageView viewUserActivityFollowIcon,
      @NonNull View viewUserActivityFollowLine, @NonNull TextView viewUserActivityFollowName,
      @NonNull TextView viewUserActivityFollowNoContent,
      @NonNull TextView viewUserActivityFollowUsername) {
    this.rootView = rootView;
    this.viewUserActivityFollowBiography = viewUserActivityFollowBiography;
    this.viewUserActivityFollowBiographyContainer = viewUserActivityFollowBiographyContainer;
    this.viewUserActivityFollowCover = viewUserActivityFollowCover;
    this.viewUserActivityFollowElement = viewUserActivityFollowElement;
    this.viewUserActivityFollowIcon = viewUserActivityFollowIcon;
    this.viewUserActivityFollowLine = viewUserActivityFollowLine;
    this.viewUserActivityFollowName = viewUserActivityFollowName;
    this.viewUserActivityFollowNoContent = viewUserActivityFollowNoContent;
    this.viewUserActivityFollowUsername = viewUserActivityFollowUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; use the three-argument overload when container layout
    // params or attachment are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The manual addView after it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_activity_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserActivityFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the throw below, with id holding the lookup
    // that failed. For example, if the biography container is missing, the biography lookup has
    // passed and id equals R.id.view_user_activity_follow_biography_container.
    missingId: {
      id = R.id.view_user_activity_follow_biography;
      // The local's declared type sets what findViewById is cast to, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      LinkedTextView viewUserActivityFollowBiography = rootView.findViewById(id);
      if (viewUserActivityFollowBiography == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_biography_container;
      LinearLayout viewUserActivityFollowBiographyContainer = rootView.findViewById(id);
      if (viewUserActivityFollowBiographyContainer == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_cover;
      AppCompatImageView viewUserActivityFollowCover = rootView.findViewById(id);
      if (viewUserActivityFollowCover == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_element;
      // Because this is assigned to View, the lookup fails only when the id is absent, never
      // because of the widget's class.
      View viewUserActivityFollowElement = rootView.findViewById(id);
      if (viewUserActivityFollowElement == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_icon;
      AppCompatRoundedImageView viewUserActivityFollowIcon = rootView.findViewById(id);
      if (viewUserActivityFollowIcon == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_line;
      View viewUserActivityFollowLine = rootView.findViewById(id);
      if (viewUserActivityFollowLine == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_name;
      TextView viewUserActivityFollowName = rootView.findViewById(id);
      if (viewUserActivityFollowName == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_no_content;
      TextView viewUserActivityFollowNoContent = rootView.findViewById(id);
      if (viewUserActivityFollowNoContent == null) {
        break missingId;
      }

      id = R.id.view_user_activity_follow_username;
      TextView viewUserActivityFollowUsername = rootView.findViewById(id);
      if (viewUserActivityFollowUsername == null) {
        break missingId;
      }

      // All nine lookups passed, so every argument is non-null; the root cast requires the layout
      // root to be a RelativeLayout.
      return new ViewUserActivityFollowBinding((RelativeLayout) rootView,
          viewUserActivityFollowBiography, viewUserActivityFollowBiographyContainer,
          viewUserActivityFollowCover, viewUserActivityFollowElement, viewUserActivityFollowIcon,
          viewUserActivityFollowLine, viewUserActivityFollowName, viewUserActivityFollowNoContent,
          viewUserActivityFollowUsername);
    }
    // Reached only via break; getResourceName turns the numeric id into its name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
