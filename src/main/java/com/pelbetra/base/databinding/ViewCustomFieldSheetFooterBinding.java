/*
 * Binds the view_custom_field_sheet_footer layout, whose root LinearLayout is itself the footer
 * container, together with its done button. inflate builds the tree and passes the root to bind.
 * bind requires the button and throws NullPointerException naming its ID when it is absent.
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

public final class ViewCustomFieldSheetFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewCustomFieldSheetFooter;

  @NonNull
  public final AppCompatButton viewCustomFieldSheetFooterDone;

  private ViewCustomFieldSheetFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewCustomFieldSheetFooter,
      @NonNull AppCompatButton viewCustomFieldSheetFooterDone) {
    this.rootView = rootView;
    this.viewCustomFieldSheetFooter = viewCustomFieldSheetFooter;
    this.viewCustomFieldSheetFooterDone = viewCustomFieldSheetFooterDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomFieldSheetFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomFieldSheetFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when requested; the separate addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_custom_field_sheet_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomFieldSheetFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The footer field is the root view itself, not a lookup, so it cannot be absent. The cast
      // throws ClassCastException if the root is not a LinearLayout, and getRoot and this field
      // return the same object.
      LinearLayout viewCustomFieldSheetFooter = (LinearLayout) rootView;

      // This is the only lookup, so any failure reports R.id.view_custom_field_sheet_footer_done.
      id = R.id.view_custom_field_sheet_footer_done;
      AppCompatButton viewCustomFieldSheetFooterDone = rootView.findViewById(id);
      if (viewCustomFieldSheetFooterDone == null) {
        break missingId;
      }

      return new ViewCustomFieldSheetFooterBinding((LinearLayout) rootView,
          viewCustomFieldSheetFooter, viewCustomFieldSheetFooterDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
