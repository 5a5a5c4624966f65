/*
 * Binds the edit button layout: a RelativeLayout root that also serves as the button container,
 * plus an icon and a text view found by ID. Inflate passes the root to bind, which throws if
 * either child is missing instead of returning a partial binding.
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

public final class ViewUserEditButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, since bind uses the root itself rather than searching for a
   * container.
   */
  @NonNull
  public final RelativeLayout viewUserEditButtonContainer;

  @NonNull
  public final AppCompatImageView viewUserEditButtonIcon;

  @NonNull
  public final AppCompatTextView viewUserEditButtonText;

  private ViewUserEditButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewUserEditButtonContainer,
      @NonNull AppCompatImageView viewUserEditButtonIcon,
      @NonNull AppCompatTextView viewUserEditButtonText) {
    this.rootView = rootView;
    this.viewUserEditButtonContainer = viewUserEditButtonContainer;
    this.viewUserEditButtonIcon = viewUserEditButtonIcon;
    this.viewUserEditButtonText = viewUserEditButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserEditButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserEditButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, not the inflater. A null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.view_user_edit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserEditButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is cast before any search, so a root of another class throws ClassCastException
      // ahead of any missing-view error.
      RelativeLayout viewUserEditButtonContainer = (RelativeLayout) rootView;

      id = R.id.view_user_edit_button_icon;
      AppCompatImageView viewUserEditButtonIcon = rootView.findViewById(id);
      if (viewUserEditButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_user_edit_button_text;
      AppCompatTextView viewUserEditButtonText = rootView.findViewById(id);
      if (viewUserEditButtonText == null) {
        break missingId;
      }

      return new ViewUserEditButtonBinding((RelativeLayout) rootView, viewUserEditButtonContainer,
          viewUserEditButtonIcon, viewUserEditButtonText);
    }
    // For example, a tree with the icon but no text reports the text's ID; with neither, it
    // reports the icon's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
