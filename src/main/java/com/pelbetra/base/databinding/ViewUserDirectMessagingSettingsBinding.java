/*
 * Holds typed references to the five child views of the direct messaging settings layout, whose
 * root is a RelativeLayout. The inflate overloads create the layout and pass the root to bind,
 * which finds each child by ID in a fixed order and builds the instance through the private
 * constructor. A missing view ends bind with a NullPointerException naming that view's ID. A root
 * of another class ends it with a ClassCastException, so a returned binding always has every field
 * set.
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

import com.github.florent37.shapeofview.shapes.CircleView;
import com.pelbetra.base.R;

public final class ViewUserDirectMessagingSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView viewUserDirectMessagingSettingsIcon;

  /**
   * Typed as the shapeofview CircleView, so the view under this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final CircleView viewUserDirectMessagingSettingsIconContainer;

  @NonNull
  public final AppCompatTextView viewUserDirectMessagingSettingsInfo;

  @NonNull
  public final AppCompatTextView viewUserDirectMessagingSettingsName;

  @NonNull
  public final AppCompatTextView viewUserDirectMessagingSettingsUsername;

  /**
   * Reachable only through bind, which calls it only after all lookups are done.
   */
  private ViewUserDirectMessagingSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView viewUserDirectMessagingSettingsIcon,
      @NonNull CircleView viewUserDirectMessagingSettingsIconContainer,
      @NonNull AppCompatTextView viewUserDirectMessagingSettingsInfo,
      @NonNull AppCompatTextView viewUserDirectMessagingSettingsName,
      @NonNull AppCompatTextView viewUserDirectMessagingSettingsUsername) {
    this.rootView = rootView;
    this.viewUserDirectMessagingSettingsIcon = viewUserDirectMessagingSettingsIcon;
    this.viewUserDirectMessagingSettingsIconContainer = viewUserDirectMessagingSettingsIconContainer;
    this.viewUserDirectMessagingSettingsInfo = viewUserDirectMessagingSettingsInfo;
    this.viewUserDirectMessagingSettingsName = viewUserDirectMessagingSettingsName;
    this.viewUserDirectMessagingSettingsUsername = viewUserDirectMessagingSettingsUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDirectMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDirectMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is used only to build layout
    // params. addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_direct_messaging_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDirectMessagingSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break anywhere inside skips the return and lands on the error code with id naming the
    // failed lookup.
    missingId: {
      // The icon is searched before its container, so if both are absent the icon's ID is the one
      // reported.
      id = R.id.view_user_direct_messaging_settings_icon;
      AppCompatImageView viewUserDirectMessagingSettingsIcon = rootView.findViewById(id);
      if (viewUserDirectMessagingSettingsIcon == null) {
        break missingId;
      }

      id = R.id.view_user_direct_messaging_settings_icon_container;
      CircleView viewUserDirectMessagingSettingsIconContainer = rootView.findViewById(id);
      if (viewUserDirectMessagingSettingsIconContainer == null) {
        break missingId;
      }

      id = R.id.view_user_direct_messaging_settings_info;
      AppCompatTextView viewUserDirectMessagingSettingsInfo = rootView.findViewById(id);
      if (viewUserDirectMessagingSettingsInfo == null) {
        break missingId;
      }

      id = R.id.view_user_direct_messaging_settings_name;
      AppCompatTextView viewUserDirectMessagingSettingsName = rootView.findViewById(id);
      if (viewUserDirectMessagingSettingsName == null) {
        break missingId;
      }

      id = R.id.view_user_direct_messaging_settings_username;
      AppCompatTextView viewUserDirectMessagingSettingsUsername = rootView.findViewById(id);
      if (viewUserDirectMessagingSettingsUsername == null) {
        break missingId;
      }

      // The root cast runs last, so a missing child is reported before a wrong root class would
      // be.
      return new ViewUserDirectMessagingSettingsBinding((RelativeLayout) rootView,
          viewUserDirectMessagingSettingsIcon, viewUserDirectMessagingSettingsIconContainer,
          viewUserDirectMessagingSettingsInfo, viewUserDirectMessagingSettingsName,
          viewUserDirectMessagingSettingsUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
