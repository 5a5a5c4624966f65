/*
 * Binds the R.layout.view_boolean_custom_field tree: a RelativeLayout root plus six required
 * children, namely three AppCompatTextView, two AppCompatImageView and one android.widget.Switch.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing root
 * to bind. Both routes end in bind, which resolves every child by id before calling the private
 * constructor. The fields are final and set once, so they keep the references found when bind ran.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewBooleanCustomFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewCustomFieldBooleanOnOffLabel;

  /**
   * Typed as the framework Switch, so the view under this id must be a Switch or a subclass of it,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch viewCustomFieldBooleanSwitch;

  @NonNull
  public final AppCompatImageView viewCustomFieldEditable;

  @NonNull
  public final AppCompatTextView viewCustomFieldTitle;

  @NonNull
  public final AppCompatTextView viewCustomFieldValidations;

  @NonNull
  public final AppCompatImageView viewCustomFieldVisible;

  private ViewBooleanCustomFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewCustomFieldBooleanOnOffLabel,
      @NonNull Switch viewCustomFieldBooleanSwitch,
      @NonNull AppCompatImageView viewCustomFieldEditable,
      @NonNull AppCompatTextView viewCustomFieldTitle,
      @NonNull AppCompatTextView viewCustomFieldValidations,
      @NonNull AppCompatImageView viewCustomFieldVisible) {
    this.rootView = rootView;
    this.viewCustomFieldBooleanOnOffLabel = viewCustomFieldBooleanOnOffLabel;
    this.viewCustomFieldBooleanSwitch = viewCustomFieldBooleanSwitch;
    this.viewCustomFieldEditable = viewCustomFieldEditable;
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
  public static ViewBooleanCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root then has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBooleanCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned View is the layout root; attaching happens below
    // through addView when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_boolean_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBooleanCustomFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in field order; the first null exits the block with id naming that view and
    // skips the rest.
    missingId: {
      id = R.id.view_custom_field_boolean_on_off_label;
      AppCompatTextView viewCustomFieldBooleanOnOffLabel = rootView.findViewById(id);
      if (viewCustomFieldBooleanOnOffLabel == null) {
        break missingId;
      }

      id = R.id.view_custom_field_boolean_switch;
      Switch viewCustomFieldBooleanSwitch = rootView.findViewById(id);
      if (viewCustomFieldBooleanSwitch == null) {
        break missingId;
      }

      id = R.id.view_custom_field_editable;
      AppCompatImageView viewCustomFieldEditable = rootView.findViewById(id);
      if (viewCustomFieldEditable == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; bind on any other root throws
      // ClassCastException here, after all children were found.
      return new ViewBooleanCustomFieldBinding((RelativeLayout) rootView,
          viewCustomFieldBooleanOnOffLabel, viewCustomFieldBooleanSwitch, viewCustomFieldEditable,
          viewCustomFieldTitle, viewCustomFieldValidations, viewCustomFieldVisible);
    }
    // The failure surfaces as an unchecked NullPointerException carrying the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
