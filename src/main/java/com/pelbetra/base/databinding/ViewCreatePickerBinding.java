/*
 * Binds the two text views of the view_create_picker layout, the action and the counter, to typed
 * fields. inflate builds the tree from the layout, and bind looks up both children by ID. bind
 * throws NullPointerException naming the first absent one, or returns a binding whose getRoot is
 * the RelativeLayout root.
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

public final class ViewCreatePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewCreatePickerAction;

  @NonNull
  public final AppCompatTextView viewCreatePickerCounter;

  private ViewCreatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewCreatePickerAction,
      @NonNull AppCompatTextView viewCreatePickerCounter) {
    this.rootView = rootView;
    this.viewCreatePickerAction = viewCreatePickerAction;
    this.viewCreatePickerCounter = viewCreatePickerCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so parent only lends layout parameters; a true attachToParent
    // then adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_create_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreatePickerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return, and id still holds the ID that failed, so
    // the action ID is reported when both views are absent.
    missingId: {
      id = R.id.view_create_picker_action;
      AppCompatTextView viewCreatePickerAction = rootView.findViewById(id);
      if (viewCreatePickerAction == null) {
        break missingId;
      }

      id = R.id.view_create_picker_counter;
      AppCompatTextView viewCreatePickerCounter = rootView.findViewById(id);
      if (viewCreatePickerCounter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewCreatePickerBinding((RelativeLayout) rootView, viewCreatePickerAction,
          viewCreatePickerCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
