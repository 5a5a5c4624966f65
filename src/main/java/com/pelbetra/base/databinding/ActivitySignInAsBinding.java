/*
 * Binds the sign-in-as layout: a LinearLayout root with a submit button and an edit text, each
 * found by id. inflate builds the tree from R.layout.activity_sign_in_as, may attach it, and
 * returns bind's result. bind either returns an instance with both views set or throws, naming the
 * first id that is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivitySignInAsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton activitySignInAsSubmit;

  @NonNull
  public final AppCompatEditText activitySignInAsTextField;

  private ActivitySignInAsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton activitySignInAsSubmit,
      @NonNull AppCompatEditText activitySignInAsTextField) {
    this.rootView = rootView;
    this.activitySignInAsSubmit = activitySignInAsSubmit;
    this.activitySignInAsTextField = activitySignInAsTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInAsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching happens below,
    // and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in_as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInAsBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The submit button is looked up before the text field, so when both are missing the message
      // names activity_sign_in_as_submit.
      id = R.id.activity_sign_in_as_submit;
      AppCompatButton activitySignInAsSubmit = rootView.findViewById(id);
      if (activitySignInAsSubmit == null) {
        break missingId;
      }

      id = R.id.activity_sign_in_as_text_field;
      AppCompatEditText activitySignInAsTextField = rootView.findViewById(id);
      if (activitySignInAsTextField == null) {
        break missingId;
      }

      // Both views have been found by now; a root that is not a LinearLayout still throws
      // ClassCastException at this cast.
      return new ActivitySignInAsBinding((LinearLayout) rootView, activitySignInAsSubmit,
          activitySignInAsTextField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
