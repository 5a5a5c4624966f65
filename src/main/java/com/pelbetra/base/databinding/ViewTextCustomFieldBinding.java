/*
 * Holds direct references to the children of one custom-field layout, so callers read fields
 * instead of repeating lookups. The root is a RelativeLayout, and it holds a title, an input and a
 * validations text, plus two image views. Both inflate overloads funnel into bind, the single
 * place the children are found, and a caller holding an already inflated root may call bind
 * directly. bind either returns a binding whose fields are all non-null or throws, so no partly
 * filled instance exists.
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

public final class ViewTextCustomFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewCustomFieldEditable;

  @NonNull
  public final AppCompatTextView viewCustomFieldInput;

  @NonNull
  public final AppCompatTextView viewCustomFieldTitle;

  @NonNull
  public final AppCompatTextView viewCustomFieldValidations;

  @NonNull
  public final AppCompatImageView viewCustomFieldVisible;

  private ViewTextCustomFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewCustomFieldEditable,
      @NonNull AppCompatTextView viewCustomFieldInput,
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
  public static ViewTextCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the inflater build layout params for the parent's
    // type. addView then attaches the root, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_text_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextCustomFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id left at the failed lookup. For
    // example, if only the title is absent, the first two lookups pass and the message names
    // R.id.view_custom_field_title.
    missingId: {
      id = R.id.view_custom_field_editable;
      AppCompatImageView viewCustomFieldEditable = rootView.findViewById(id);
      if (viewCustomFieldEditable == null) {
        break missingId;
      }

      id = R.id.view_custom_field_input;
      AppCompatTextView viewCustomFieldInput = rootView.findViewById(id);
      if (viewCustomFieldInput == null) {
        break missingId;
      }

      id = R.id.view_custom_field_title;
      AppCompatTextView viewCustomFieldTitle = rootView.findViewById(id);
      if (viewCustomFieldTitle == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewTextCustomFieldBinding((RelativeLayout) rootView, viewCustomFieldEditable,
          viewCustomFieldInput, viewCustomFieldTitle, viewCustomFieldValidations,
          viewCustomFieldVisible);
    }
    // getResourceName turns the numeric id into its resource name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
