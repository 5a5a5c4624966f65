/*
 * Binds the direct-messaging settings layout to typed view fields. inflate creates the tree from
 * R.layout.activity_direct_messaging_settings and delegates to bind, which requires all eight
 * children and a ConstraintLayout root. On success the holder keeps every reference for the
 * caller. At the first absent child it throws a NullPointerException carrying that child's
 * resource name, and no holder is made.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

/**
 * Instances do not change after creation: every field is final and is set once by the private
 * constructor from bind's lookups.
 */
public final class ActivityDirectMessagingSettingsBinding implements ViewBinding {
  /**
   * Same object the caller gets from getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityDirectMessagingSettingsBack;

  @NonNull
  public final TextView activityDirectMessagingSettingsInfo;

  @NonNull
  public final TextView activityDirectMessagingSettingsLeave;

  @NonNull
  public final TextView activityDirectMessagingSettingsSubtitleMessaging;

  @NonNull
  public final TextView activityDirectMessagingSettingsSubtitleNotifications;

  /**
   * Both toggle fields have the same type, so if their ids were swapped in the layout they would
   * bind the other way round with no error.
   */
  @NonNull
  public final SettingToggleView activityDirectMessagingSettingsToggleMessaging;

  @NonNull
  public final SettingToggleView activityDirectMessagingSettingsToggleNotifications;

  /**
   * Container for the users section. bind only checks that it exists, not what children it holds.
   */
  @NonNull
  public final LinearLayout activityDirectMessagingSettingsUsers;

  private ActivityDirectMessagingSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityDirectMessagingSettingsBack,
      @NonNull TextView activityDirectMessagingSettingsInfo,
      @NonNull TextView activityDirectMessagingSettingsLeave,
      @NonNull TextView activityDirectMessagingSettingsSubtitleMessaging,
      @NonNull TextView activityDirectMessagingSettingsSubtitleNotifications,
      @NonNull SettingToggleView activityDirectMessagingSettingsToggleMessaging,
      @NonNull SettingToggleView activityDirectMessagingSettingsToggleNotifications,
      @NonNull LinearLayout activityDirectMessagingSettingsUsers) {
    this.rootView = rootView;
    this.activityDirectMessagingSettingsBack = activityDirectMessagingSettingsBack;
    this.activityDirectMessagingSettingsInfo = activityDirectMessagingSettingsInfo;
    this.activityDirectMessagingSettingsLeave = activityDirectMessagingSettingsLeave;
    this.activityDirectMessagingSettingsSubtitleMessaging = activityDirectMessagingSettingsSubtitleMessaging;
    this.activityDirectMessagingSettingsSubtitleNotifications = activityDirectMessagingSettingsSubtitleNotifications;
    this.activityDirectMessagingSettingsToggleMessaging = activityDirectMessagingSettingsToggleMessaging;
    this.activityDirectMessagingSettingsToggleNotifications = activityDirectMessagingSettingsToggleNotifications;
    this.activityDirectMessagingSettingsUsers = activityDirectMessagingSettingsUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectMessagingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root; with
    // true, inflate would return parent instead. The attach is therefore done by hand below.
    View root = inflater.inflate(R.layout.activity_direct_messaging_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectMessagingSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_direct_messaging_settings_back;
      ImageView activityDirectMessagingSettingsBack = rootView.findViewById(id);
      if (activityDirectMessagingSettingsBack == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_info;
      TextView activityDirectMessagingSettingsInfo = rootView.findViewById(id);
      if (activityDirectMessagingSettingsInfo == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_leave;
      TextView activityDirectMessagingSettingsLeave = rootView.findViewById(id);
      if (activityDirectMessagingSettingsLeave == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_subtitle_messaging;
      TextView activityDirectMessagingSettingsSubtitleMessaging = rootView.findViewById(id);
      if (activityDirectMessagingSettingsSubtitleMessaging == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_subtitle_notifications;
      TextView activityDirectMessagingSettingsSubtitleNotifications = rootView.findViewById(id);
      if (activityDirectMessagingSettingsSubtitleNotifications == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_toggle_messaging;
      SettingToggleView activityDirectMessagingSettingsToggleMessaging = rootView.findViewById(id);
      if (activityDirectMessagingSettingsToggleMessaging == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_toggle_notifications;
      SettingToggleView activityDirectMessagingSettingsToggleNotifications = rootView.findViewById(id);
      if (activityDirectMessagingSettingsToggleNotifications == null) {
        break missingId;
      }

      id = R.id.activity_direct_messaging_settings_users;
      LinearLayout activityDirectMessagingSettingsUsers = rootView.findViewById(id);
      if (activityDirectMessagingSettingsUsers == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityDirectMessagingSettingsBinding((ConstraintLayout) rootView,
          activityDirectMessagingSettingsBack, activityDirectMessagingSettingsInfo,
          activityDirectMessagingSettingsLeave, activityDirectMessagingSettingsSubtitleMessaging,
          activityDirectMessagingSettingsSubtitleNotifications,
          activityDirectMessagingSettingsToggleMessaging,
          activityDirectMessagingSettingsToggleNotifications,
          activityDirectMessagingSettingsUsers);
    }
    // getResourceName turns the int id into a readable name for the message. Example: if only the
    // leave view is absent, the five views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
