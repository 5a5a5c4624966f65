/*
 * Binds the adapter_follow_sheet_view layout, a RelativeLayout root holding an AppCompatImageView
 * button, a UserViewRounded icon and two AppCompatTextViews for name and username. inflate builds
 * the tree unattached, adds it to the parent on request and delegates to bind. bind resolves the
 * four children in a fixed order and stops at the first one that is absent. As a result, an
 * instance carries four non-null views, while an incomplete layout raises a NullPointerException
 * naming the first absent view.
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
import com.pelbetra.base.views.UserViewRounded;

public final class AdapterFollowSheetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adapterFollowSheetViewButton;

  @NonNull
  public final UserViewRounded adapterFollowSheetViewUserIcon;

  @NonNull
  public final AppCompatTextView adapterFollowSheetViewUserName;

  @NonNull
  public final AppCompatTextView adapterFollowSheetViewUserUsername;

  private AdapterFollowSheetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView adapterFollowSheetViewButton,
      @NonNull UserViewRounded adapterFollowSheetViewUserIcon,
      @NonNull AppCompatTextView adapterFollowSheetViewUserName,
      @NonNull AppCompatTextView adapterFollowSheetViewUserUsername) {
    this.rootView = rootView;
    this.adapterFollowSheetViewButton = adapterFollowSheetViewButton;
    this.adapterFollowSheetViewUserIcon = adapterFollowSheetViewUserIcon;
    this.adapterFollowSheetViewUserName = adapterFollowSheetViewUserName;
    this.adapterFollowSheetViewUserUsername = adapterFollowSheetViewUserUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens in the explicit addView step
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_follow_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowSheetViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // Lookups run in the order button, icon, name, username. If both the icon and the username
    // were absent, id would hold the icon's ID, because the break happens at the first null and
    // the later checks never run.
    missingId: {
      id = R.id.adapter_follow_sheet_view_button;
      // The target type is inferred from the local variable through the generic return of
      // findViewById, so a view of another class under this ID fails with ClassCastException
      // instead of reaching the error path.
      AppCompatImageView adapterFollowSheetViewButton = rootView.findViewById(id);
      if (adapterFollowSheetViewButton == null) {
        break missingId;
      }

      id = R.id.adapter_follow_sheet_view_user_icon;
      UserViewRounded adapterFollowSheetViewUserIcon = rootView.findViewById(id);
      if (adapterFollowSheetViewUserIcon == null) {
        break missingId;
      }

      id = R.id.adapter_follow_sheet_view_user_name;
      AppCompatTextView adapterFollowSheetViewUserName = rootView.findViewById(id);
      if (adapterFollowSheetViewUserName == null) {
        break missingId;
      }

      id = R.id.adapter_follow_sheet_view_user_username;
      AppCompatTextView adapterFollowSheetViewUserUsername = rootView.findViewById(id);
      if (adapterFollowSheetViewUserUsername == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root must be a RelativeLayout or
      // the cast throws.
      return new AdapterFollowSheetViewBinding((RelativeLayout) rootView,
          adapterFollowSheetViewButton, adapterFollowSheetViewUserIcon,
          adapterFollowSheetViewUserName, adapterFollowSheetViewUserUsername);
    }
    // This is the shared failure path after any break. id already names the absent view, so one
    // message covers all four checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
