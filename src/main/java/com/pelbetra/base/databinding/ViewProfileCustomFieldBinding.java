/*
 * Binds the profile custom field layout: a RelativeLayout root with a linked-text body, a title
 * text view and an image view. inflate creates the tree from its layout resource and delegates to
 * bind. bind resolves the three children by ID in the order body, title, visible, and constructs
 * the binding only when all three exist. A missing child ends the search at once with a
 * NullPointerException naming its resource.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.LinkedTextView;

public final class ViewProfileCustomFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under view_profile_custom_field_body must be a LinkedTextView, or the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinkedTextView viewProfileCustomFieldBody;

  @NonNull
  public final AppCompatTextView viewProfileCustomFieldTitle;

  @NonNull
  public final AppCompatImageView viewProfileCustomFieldVisible;

  private ViewProfileCustomFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull LinkedTextView viewProfileCustomFieldBody,
      @NonNull AppCompatTextView viewProfileCustomFieldTitle,
      @NonNull AppCompatImageView viewProfileCustomFieldVisible) {
    this.rootView = rootView;
    this.viewProfileCustomFieldBody = viewProfileCustomFieldBody;
    this.viewProfileCustomFieldTitle = viewProfileCustomFieldTitle;
    this.viewProfileCustomFieldVisible = viewProfileCustomFieldVisible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflated root take layout parameters from
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.view_profile_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. If both title and visible are missing, the exception names
    // the title because it is checked first.
    missingId: {
      id = R.id.view_profile_custom_field_body;
      LinkedTextView viewProfileCustomFieldBody = rootView.findViewById(id);
      if (viewProfileCustomFieldBody == null) {
        break missingId;
      }

      id = R.id.view_profile_custom_field_title;
      AppCompatTextView viewProfileCustomFieldTitle = rootView.findViewById(id);
      if (viewProfileCustomFieldTitle == null) {
        break missingId;
      }

      id = R.id.view_profile_custom_field_visible;
      AppCompatImageView viewProfileCustomFieldVisible = rootView.findViewById(id);
      if (viewProfileCustomFieldVisible == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type would be.
      return new ViewProfileCustomFieldBinding((RelativeLayout) rootView, viewProfileCustomFieldBody,
          viewProfileCustomFieldTitle, viewProfileCustomFieldVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
