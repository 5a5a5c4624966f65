/*
 * Binds the string custom field layout, exposing an editable icon, a text input, a title, a
 * validation text view and a visibility icon beneath a RelativeLayout root. inflate creates the
 * tree from its layout resource and delegates to bind. bind finds the five children by ID and
 * builds the binding once all are present. The layout's children must carry exactly the
 * view_custom_field IDs looked up here, and the first absent one is reported through a
 * NullPointerException carrying its resource name.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewStringCustomFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewCustomFieldEditable;

  /**
   * The view under view_custom_field_input must be an AppCompatEditText, or the assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText viewCustomFieldInput;

  @NonNull
  public final AppCompatTextView viewCustomFieldTitle;

  /**
   * A second AppCompatTextView beside the title. The two are told apart only by their IDs, so
   * swapping those IDs in the layout would swap which field each view lands in, with no error
   * raised.
   */
  @NonNull
  public final AppCompatTextView viewCustomFieldValidations;

  @NonNull
  public final AppCompatImageView viewCustomFieldVisible;

  private ViewStringCustomFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewCustomFieldEditable,
      @NonNull AppCompatEditText viewCustomFieldInput,
      @NonNull AppCompatTextView viewCustomFieldTitle,
      @NonNull AppCompatTextView viewCustomFieldValidations,
      @NonNull AppCompatImageView viewCustomFieldVisible) {
    this.rootView = rootView;
    this.viewCustomFieldEditable = viewCustomFieldEditable;
    this.viewCustomFieldInput = viewCustomFieldInput;
    this.viewCustomFieldTitle = viewCustomFieldTitle;
    this.viewCustomFieldValidations = viewCustomFieldValidations;
    this.viewCustomFieldVisible = viewCustomFieldVisible;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStringCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStringCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. If attachToParent is true, parent must be
    // non-null because the next step calls addView on it.
    View root = inflater.inflate(R.layout.view_string_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStringCustomFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_custom_field_editable;
      AppCompatImageView viewCustomFieldEditable = rootView.findViewById(id);
      if (viewCustomFieldEditable == null) {
        break missingId;
      }

      id = R.id.view_custom_field_input;
      AppCompatEditText viewCustomFieldInput = rootView.findViewById(id);
      if (viewCustomFieldInput == null) {
        break missingId;
      }

      id = R.id.view_custom_field_title;
      AppCompatTextView viewCustomFieldTitle = rootView.findViewById(id);
      if (viewCustomFieldTitle == null) {
        break missingId;
      }

      // The fourth of five checks; reaching it means editable, input and title were all found.
      id = R.id.view_custom_field_validations;
      AppCompatTextView viewCustomFieldValidations = rootView.findViewById(id);
      if (viewCustomFieldValidations == null) {
        break missingId;
      }

      id = R.id.view_custom_field_visible;
      AppCompatImageView viewCustomFieldVisible = rootView.findViewById(id);
      if (viewCustomFieldVisible == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last, after all five lookups have succeeded.
      return new ViewStringCustomFieldBinding((RelativeLayout) rootView, viewCustomFieldEditable,
          viewCustomFieldInput, viewCustomFieldTitle, viewCustomFieldValidations,
          viewCustomFieldVisible);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
