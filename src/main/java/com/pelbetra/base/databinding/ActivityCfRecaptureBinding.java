/*
 * Holds typed references to the views of the recapture screen, whose root is a
 * KeyboardRelativeLayout. inflate builds the tree without attaching it, optionally adds it to a
 * parent, and then bind looks up five children by ID. The root is also exposed a second time as a
 * named field. A missing child stops the lookups and raises an exception naming that ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.KeyboardRelativeLayout;

public final class ActivityCfRecaptureBinding implements ViewBinding {
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activityCfRecaptureDetail;

  @NonNull
  public final LinearLayout activityCfRecaptureFieldsContainer;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself rather
   * than from a lookup.
   */
  @NonNull
  public final KeyboardRelativeLayout activityCfRecaptureRoot;

  @NonNull
  public final AppCompatTextView activityCfRecaptureSave;

  @NonNull
  public final LinearLayout activityCfRecaptureSaveContainer;

  @NonNull
  public final AppCompatTextView activityCfRecaptureSettings;

  /**
   * Only bind calls this, after each looked-up view proved non-null.
   */
  private ActivityCfRecaptureBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull AppCompatTextView activityCfRecaptureDetail,
      @NonNull LinearLayout activityCfRecaptureFieldsContainer,
      @NonNull KeyboardRelativeLayout activityCfRecaptureRoot,
      @NonNull AppCompatTextView activityCfRecaptureSave,
      @NonNull LinearLayout activityCfRecaptureSaveContainer,
      @NonNull AppCompatTextView activityCfRecaptureSettings) {
    this.rootView = rootView;
    this.activityCfRecaptureDetail = activityCfRecaptureDetail;
    this.activityCfRecaptureFieldsContainer = activityCfRecaptureFieldsContainer;
    this.activityCfRecaptureRoot = activityCfRecaptureRoot;
    this.activityCfRecaptureSave = activityCfRecaptureSave;
    this.activityCfRecaptureSaveContainer = activityCfRecaptureSaveContainer;
    this.activityCfRecaptureSettings = activityCfRecaptureSettings;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfRecaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfRecaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the return value is the inflated root and not the parent. Attaching follows
    // explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cf_recapture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfRecaptureBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the code after the block can name the one that failed.
    int id;
    missingId: {
      id = R.id.activity_cf_recapture_detail;
      AppCompatTextView activityCfRecaptureDetail = rootView.findViewById(id);
      if (activityCfRecaptureDetail == null) {
        break missingId;
      }

      id = R.id.activity_cf_recapture_fields_container;
      LinearLayout activityCfRecaptureFieldsContainer = rootView.findViewById(id);
      if (activityCfRecaptureFieldsContainer == null) {
        break missingId;
      }

      // Has no lookup and no null check because the root can't be missing. If the root is another
      // type, this cast throws a ClassCastException before the save, save-container and settings
      // lookups run.
      KeyboardRelativeLayout activityCfRecaptureRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.activity_cf_recapture_save;
      AppCompatTextView activityCfRecaptureSave = rootView.findViewById(id);
      if (activityCfRecaptureSave == null) {
        break missingId;
      }

      id = R.id.activity_cf_recapture_save_container;
      LinearLayout activityCfRecaptureSaveContainer = rootView.findViewById(id);
      if (activityCfRecaptureSaveContainer == null) {
        break missingId;
      }

      id = R.id.activity_cf_recapture_settings;
      AppCompatTextView activityCfRecaptureSettings = rootView.findViewById(id);
      if (activityCfRecaptureSettings == null) {
        break missingId;
      }

      return new ActivityCfRecaptureBinding((KeyboardRelativeLayout) rootView,
          activityCfRecaptureDetail, activityCfRecaptureFieldsContainer, activityCfRecaptureRoot,
          activityCfRecaptureSave, activityCfRecaptureSaveContainer, activityCfRecaptureSettings);
    }
    // Example: a layout without the settings view passes the first four lookups and leaves id set
    // to R.id.activity_cf_recapture_settings, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
