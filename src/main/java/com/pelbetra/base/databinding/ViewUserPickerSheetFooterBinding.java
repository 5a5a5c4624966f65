/*
 * Binds the user picker sheet footer: a LinearLayout root that is also the footer field, and one
 * button found by ID. Inflate passes the root to bind, which returns a binding only when the
 * button is present.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewUserPickerSheetFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind uses the root itself instead of searching for it.
   */
  @NonNull
  public final LinearLayout viewUserPickerSheetFooter;

  @NonNull
  public final AppCompatButton viewUserPickerSheetFooterStart;

  private ViewUserPickerSheetFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewUserPickerSheetFooter,
      @NonNull AppCompatButton viewUserPickerSheetFooterStart) {
    this.rootView = rootView;
    this.viewUserPickerSheetFooter = viewUserPickerSheetFooter;
    this.viewUserPickerSheetFooterStart = viewUserPickerSheetFooterStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPickerSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPickerSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_picker_sheet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPickerSheetFooterBinding bind(@NonNull View rootView) {
    // Cast outside the labelled block, so a root that is not a LinearLayout throws
    // ClassCastException before the button is searched.
    LinearLayout viewUserPickerSheetFooter = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.view_user_picker_sheet_footer_start;
      // The only lookup, so a NullPointerException from bind always names this button's ID.
      AppCompatButton viewUserPickerSheetFooterStart = rootView.findViewById(id);
      if (viewUserPickerSheetFooterStart == null) {
        break missingId;
      }

      // The root and footer fields receive the same LinearLayout.
      return new ViewUserPickerSheetFooterBinding((LinearLayout) rootView,
          viewUserPickerSheetFooter, viewUserPickerSheetFooterStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
