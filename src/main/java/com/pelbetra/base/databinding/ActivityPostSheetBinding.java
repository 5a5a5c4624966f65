/*
 * Binds the post sheet layout, a LinearLayout root that contains a PostTextView and a PostUserView
 * found by id. inflate creates the tree and may attach it, then defers to bind, which either
 * returns a fully populated instance or throws.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.PostTextView;
import com.pelbetra.base.views.PostUserView;

public final class ActivityPostSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PostTextView postTextView;

  @NonNull
  public final PostUserView postUserView;

  private ActivityPostSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PostTextView postTextView, @NonNull PostUserView postUserView) {
    this.rootView = rootView;
    this.postTextView = postTextView;
    this.postUserView = postUserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams of the parent's type and
    // leaves the adding to the branch below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The text view is checked before the user view, so if both are missing only post_text_view
      // appears in the exception.
      id = R.id.post_text_view;
      PostTextView postTextView = rootView.findViewById(id);
      if (postTextView == null) {
        break missingId;
      }

      id = R.id.post_user_view;
      PostUserView postUserView = rootView.findViewById(id);
      if (postUserView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after both lookups and throws ClassCastException for any
      // other root type.
      return new ActivityPostSheetBinding((LinearLayout) rootView, postTextView, postUserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
