/*
 * Binds the account picker sheet layout, which has one endless recycler view inside a LinearLayout
 * root. inflate creates the view tree and hands it to bind. bind checks the single required child
 * and throws a NullPointerException naming its id if that child is absent.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.EndlessRecyclerView;

public final class ActivityAccountPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EndlessRecyclerView activityAccountPickerSheetRecyclerView;

  /**
   * Private, so a binding only exists once bind has found the recycler view.
   */
  private ActivityAccountPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EndlessRecyclerView activityAccountPickerSheetRecyclerView) {
    this.rootView = rootView;
    this.activityAccountPickerSheetRecyclerView = activityAccountPickerSheetRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand after inflating so that bind always gets the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_account_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPickerSheetBinding bind(@NonNull View rootView) {
    // Jumps out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_account_picker_sheet_recycler_view;
      EndlessRecyclerView activityAccountPickerSheetRecyclerView = rootView.findViewById(id);
      if (activityAccountPickerSheetRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityAccountPickerSheetBinding((LinearLayout) rootView,
          activityAccountPickerSheetRecyclerView);
    }
    // Only reachable through break, so id is the recycler view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
