/*
 * Binds the activity_licenses layout, a ScrollView root around a single TextView, to typed fields.
 * inflate builds the tree, and bind checks the text view before constructing the binding.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityLicensesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found inside the root by id, so it is a descendant of the ScrollView, not the root.
   */
  @NonNull
  public final TextView activityLicensesLicenses;

  private ActivityLicensesBinding(@NonNull ScrollView rootView,
      @NonNull TextView activityLicensesLicenses) {
    this.rootView = rootView;
    this.activityLicensesLicenses = activityLicensesLicenses;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned unattached so bind gets the root. parent still shapes layout params, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_licenses_licenses;
      TextView activityLicensesLicenses = rootView.findViewById(id);
      if (activityLicensesLicenses == null) {
        break missingId;
      }

      // Unchecked cast: a root that isn't a ScrollView throws ClassCastException here.
      return new ActivityLicensesBinding((ScrollView) rootView, activityLicensesLicenses);
    }
    // Only the text view lookup can fail, so this always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
