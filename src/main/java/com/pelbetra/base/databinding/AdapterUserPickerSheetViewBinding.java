/*
 * Gives typed access to the adapter_user_picker_sheet_view layout: an AppCompatRadioButton, a
 * ChatUserView and two AppCompatTextViews under a LinearLayout root. inflate produces the view
 * tree and defers to bind. bind is the single route to the private constructor and checks each
 * child before any instance exists. The binding holds no other state, so one instance per inflated
 * row is enough.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatUserView;

public final class AdapterUserPickerSheetViewBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton viewUserPickerSheetButton;

  @NonNull
  public final ChatUserView viewUserPickerSheetIcon;

  @NonNull
  public final AppCompatTextView viewUserPickerSheetName;

  @NonNull
  public final AppCompatTextView viewUserPickerSheetUsername;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private AdapterUserPickerSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton viewUserPickerSheetButton,
      @NonNull ChatUserView viewUserPickerSheetIcon,
      @NonNull AppCompatTextView viewUserPickerSheetName,
      @NonNull AppCompatTextView viewUserPickerSheetUsername) {
    this.rootView = rootView;
    this.viewUserPickerSheetButton = viewUserPickerSheetButton;
    this.viewUserPickerSheetIcon = viewUserPickerSheetIcon;
    this.viewUserPickerSheetName = viewUserPickerSheetName;
    this.viewUserPickerSheetUsername = viewUserPickerSheetUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUserPickerSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserPickerSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false limits the parent's role to layout parameters; the
    // optional addView below is what attaches.
    View root = inflater.inflate(R.layout.adapter_user_picker_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserPickerSheetViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_user_picker_sheet_button;
      // findViewById searches rootView and its descendants; a view with this id but another class
      // would fail at this assignment with a ClassCastException.
      AppCompatRadioButton viewUserPickerSheetButton = rootView.findViewById(id);
      if (viewUserPickerSheetButton == null) {
        break missingId;
      }

      id = R.id.view_user_picker_sheet_icon;
      ChatUserView viewUserPickerSheetIcon = rootView.findViewById(id);
      if (viewUserPickerSheetIcon == null) {
        break missingId;
      }

      id = R.id.view_user_picker_sheet_name;
      AppCompatTextView viewUserPickerSheetName = rootView.findViewById(id);
      if (viewUserPickerSheetName == null) {
        break missingId;
      }

      id = R.id.view_user_picker_sheet_username;
      AppCompatTextView viewUserPickerSheetUsername = rootView.findViewById(id);
      if (viewUserPickerSheetUsername == null) {
        break missingId;
      }

      return new AdapterUserPickerSheetViewBinding((LinearLayout) rootView,
          viewUserPickerSheetButton, viewUserPickerSheetIcon, viewUserPickerSheetName,
          viewUserPickerSheetUsername);
    }
    // Runs only after a break. With the radio button and icon present but the name missing, id is
    // R.id.view_user_picker_sheet_name and the exception reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
