/*
 * Binds the array custom field sheet layout to typed fields under a LinearLayout root. The fields
 * are a linear group, a radio group, and title, description and validation text views. inflate
 * builds the tree and calls bind. bind looks up the five children in a fixed order and stops at
 * the first absent one, throwing a NullPointerException that names its resource. Callers get
 * either a complete binding or an exception, never a partly filled one.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityArrayCustomFieldSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout group, bound alongside the RadioGroup below.
   */
  @NonNull
  public final LinearLayout activityArrayCustomFieldMultiGroup;

  @NonNull
  public final RadioGroup activityArrayCustomFieldRadioGroup;

  @NonNull
  public final AppCompatTextView activityCustomFieldDescription;

  @NonNull
  public final AppCompatTextView activityCustomFieldTitle;

  @NonNull
  public final AppCompatTextView activityCustomFieldValidations;

  /**
   * Private, so the only way in is bind, which passes every field only after all lookups succeed.
   */
  private ActivityArrayCustomFieldSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityArrayCustomFieldMultiGroup,
      @NonNull RadioGroup activityArrayCustomFieldRadioGroup,
      @NonNull AppCompatTextView activityCustomFieldDescription,
      @NonNull AppCompatTextView activityCustomFieldTitle,
      @NonNull AppCompatTextView activityCustomFieldValidations) {
    this.rootView = rootView;
    this.activityArrayCustomFieldMultiGroup = activityArrayCustomFieldMultiGroup;
    this.activityArrayCustomFieldRadioGroup = activityArrayCustomFieldRadioGroup;
    this.activityCustomFieldDescription = activityCustomFieldDescription;
    this.activityCustomFieldTitle = activityCustomFieldTitle;
    this.activityCustomFieldValidations = activityCustomFieldValidations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArrayCustomFieldSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArrayCustomFieldSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and the root is added afterwards, so bind always
    // receives the layout root rather than the parent; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_array_custom_field_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArrayCustomFieldSheetBinding bind(@NonNull View rootView) {
    // Jumps out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming exactly the view that
      // failed.
      id = R.id.activity_array_custom_field_multi_group;
      LinearLayout activityArrayCustomFieldMultiGroup = rootView.findViewById(id);
      if (activityArrayCustomFieldMultiGroup == null) {
        break missingId;
      }

      id = R.id.activity_array_custom_field_radio_group;
      RadioGroup activityArrayCustomFieldRadioGroup = rootView.findViewById(id);
      if (activityArrayCustomFieldRadioGroup == null) {
        break missingId;
      }

      // If both groups are found but the description is not, the loop breaks here and the message
      // names the description id.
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

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityArrayCustomFieldSheetBinding((LinearLayout) rootView,
          activityArrayCustomFieldMultiGroup, activityArrayCustomFieldRadioGroup,
          activityCustomFieldDescription, activityCustomFieldTitle,
          activityCustomFieldValidations);
    }
    // Reached only after a break, since every successful path returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
