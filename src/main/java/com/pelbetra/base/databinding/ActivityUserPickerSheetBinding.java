/*
 * Holds typed references to the root LinearLayout of the activity_user_picker_sheet layout, its
 * ChipsInput search field and its ZeroStateLayout, so callers do not need repeated findViewById
 * lookups. Both inflate overloads build the view tree without attaching it, add it to the parent
 * only when asked, then pass the root to bind. bind looks up each child by ID and either returns a
 * fully populated instance or throws. Fields are final and set once in the private constructor, so
 * an instance holds non-null views from a single tree.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pchmn.materialchips.ChipsInput;
import com.pelbetra.base.R;
import com.pelbetra.base.views.ZeroStateLayout;

public final class ActivityUserPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipsInput activityUserPickerSheetSearch;

  @NonNull
  public final ZeroStateLayout activityUserPickerSheetZeroStateLayout;

  private ActivityUserPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ChipsInput activityUserPickerSheetSearch,
      @NonNull ZeroStateLayout activityUserPickerSheetZeroStateLayout) {
    this.rootView = rootView;
    this.activityUserPickerSheetSearch = activityUserPickerSheetSearch;
    this.activityUserPickerSheetZeroStateLayout = activityUserPickerSheetZeroStateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params but does not attach
    // it, so the returned view is always this layout's own root and the addView below stays
    // explicit.
    View root = inflater.inflate(R.layout.activity_user_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPickerSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; reaching the
    // return inside it means both views were found.
    missingId: {
      id = R.id.activity_user_picker_sheet_search;
      ChipsInput activityUserPickerSheetSearch = rootView.findViewById(id);
      if (activityUserPickerSheetSearch == null) {
        break missingId;
      }

      id = R.id.activity_user_picker_sheet_zero_state_layout;
      ZeroStateLayout activityUserPickerSheetZeroStateLayout = rootView.findViewById(id);
      if (activityUserPickerSheetZeroStateLayout == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // after both lookups succeed.
      return new ActivityUserPickerSheetBinding((LinearLayout) rootView,
          activityUserPickerSheetSearch, activityUserPickerSheetZeroStateLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
