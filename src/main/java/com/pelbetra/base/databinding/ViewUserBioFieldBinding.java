/*
 * Binds the view_user_bio_field layout, a RelativeLayout root with a title and an input text view,
 * to final fields. inflate passes the new tree to bind, which looks up the input first, then the
 * title. It throws naming the first one missing.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewUserBioFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewUserBioInput;

  @NonNull
  public final AppCompatTextView viewUserBioTitle;

  private ViewUserBioFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewUserBioInput, @NonNull AppCompatTextView viewUserBioTitle) {
    this.rootView = rootView;
    this.viewUserBioInput = viewUserBioInput;
    this.viewUserBioTitle = viewUserBioTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBioFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBioFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView then attaches the root and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_bio_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBioFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. With the title absent, the input check passes and
    // the message names R.id.view_user_bio_title.
    missingId: {
      id = R.id.view_user_bio_input;
      AppCompatTextView viewUserBioInput = rootView.findViewById(id);
      if (viewUserBioInput == null) {
        break missingId;
      }

      id = R.id.view_user_bio_title;
      AppCompatTextView viewUserBioTitle = rootView.findViewById(id);
      if (viewUserBioTitle == null) {
        break missingId;
      }

      // Both views were found, and the root must be a RelativeLayout for the cast.
      return new ViewUserBioFieldBinding((RelativeLayout) rootView, viewUserBioInput,
          viewUserBioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
