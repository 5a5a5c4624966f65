/*
 * Binds the expanded user-bio layout, rooted at a LinearLayout, to typed references for a title
 * and an editable bio input. inflate builds the tree and passes it to bind. bind finds the input
 * and then the title by ID and returns a holder only if both exist. The first missing one is
 * reported by name in a NullPointerException.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityUserBioExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText activityUserBioExpandedInput;

  @NonNull
  public final AppCompatTextView activityUserBioExpandedTitle;

  /**
   * Private; bind is its only caller.
   */
  private ActivityUserBioExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText activityUserBioExpandedInput,
      @NonNull AppCompatTextView activityUserBioExpandedTitle) {
    this.rootView = rootView;
    this.activityUserBioExpandedInput = activityUserBioExpandedInput;
    this.activityUserBioExpandedTitle = activityUserBioExpandedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBioExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBioExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the flag below then decides whether addView is called.
    View root = inflater.inflate(R.layout.activity_user_bio_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBioExpandedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // If the input is missing, the break fires with id on the input and the title is never looked
    // up.
    missingId: {
      id = R.id.activity_user_bio_expanded_input;
      AppCompatEditText activityUserBioExpandedInput = rootView.findViewById(id);
      if (activityUserBioExpandedInput == null) {
        break missingId;
      }

      id = R.id.activity_user_bio_expanded_title;
      AppCompatTextView activityUserBioExpandedTitle = rootView.findViewById(id);
      if (activityUserBioExpandedTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserBioExpandedBinding((LinearLayout) rootView,
          activityUserBioExpandedInput, activityUserBioExpandedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
