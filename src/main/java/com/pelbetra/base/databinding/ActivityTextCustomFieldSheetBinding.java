/*
 * Binds the text custom-field sheet layout, rooted at a LinearLayout, to typed references for a
 * title, a description, a validations label and a text input. The inflate overloads create the
 * tree and pass it to bind. bind finds the four views by ID and returns a holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID. getRoot returns
 * the LinearLayout that the caller shows.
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

public final class ActivityTextCustomFieldSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView activityCustomFieldDescription;

  @NonNull
  public final AppCompatTextView activityCustomFieldTitle;

  /**
   * Found by R.id.activity_custom_field_validations. Like the other labels, it must be an
   * AppCompatTextView or a subclass, since bind assigns the lookup to that type.
   */
  @NonNull
  public final AppCompatTextView activityCustomFieldValidations;

  /**
   * The editable field of the sheet; bind requires an AppCompatEditText at this ID.
   */
  @NonNull
  public final AppCompatEditText activityTextCustomFieldInput;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityTextCustomFieldSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView activityCustomFieldDescription,
      @NonNull AppCompatTextView activityCustomFieldTitle,
      @NonNull AppCompatTextView activityCustomFieldValidations,
      @NonNull AppCompatEditText activityTextCustomFieldInput) {
    this.rootView = rootView;
    this.activityCustomFieldDescription = activityCustomFieldDescription;
    this.activityCustomFieldTitle = activityCustomFieldTitle;
    this.activityCustomFieldValidations = activityCustomFieldValidations;
    this.activityTextCustomFieldInput = activityTextCustomFieldInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextCustomFieldSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextCustomFieldSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only to build layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.activity_text_custom_field_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextCustomFieldSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The block's only normal exit is the return at its end. Each break jumps to the throw with id
    // naming the missing view.
    missingId: {
      id = R.id.activity_custom_field_description;
      AppCompatTextView activityCustomFieldDescription = rootView.findViewById(id);
      if (activityCustomFieldDescription == null) {
        break missingId;
      }

      id = R.id.activity_custom_field_title;
      AppCompatTextView activityCustomFieldTitle = rootView.findViewById(id);
      if (activityCustomFieldTitle == null) {
        break missingId;
      }

      id = R.id.activity_custom_field_validations;
      AppCompatTextView activityCustomFieldValidations = rootView.findViewById(id);
      if (activityCustomFieldValidations == null) {
        break missingId;
      }

      id = R.id.activity_text_custom_field_input;
      AppCompatEditText activityTextCustomFieldInput = rootView.findViewById(id);
      if (activityTextCustomFieldInput == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ActivityTextCustomFieldSheetBinding((LinearLayout) rootView,
          activityCustomFieldDescription, activityCustomFieldTitle,
          activityCustomFieldValidations, activityTextCustomFieldInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
