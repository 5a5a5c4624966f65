/*
 * Holds typed references to the fifteen child views of the group settings layout, plus its
 * CoordinatorLayout root. An inflate overload builds the tree from
 * R.layout.activity_group_settings and passes the root to bind. bind finds each child by id and
 * stops at the first one that is absent; otherwise it hands them all to the private constructor in
 * declaration order. The root is reachable through both getRoot and content, which point to the
 * same object. Each view is typed as this class declares it, so a view of another class under a
 * checked id fails at assignment.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.SettingToggleView;

public final class ActivityGroupSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityGroupSettingsBack;

  /**
   * Typed EditText, which makes it the only editable view this binding exposes.
   */
  @NonNull
  public final EditText activityGroupSettingsBioText;

  @NonNull
  public final TextView activityGroupSettingsCharacterCountRemaining;

  @NonNull
  public final LinearLayout activityGroupSettingsContainerBio;

  @NonNull
  public final TextView activityGroupSettingsContainerBioHeader;

  @NonNull
  public final SettingToggleView activityGroupSettingsFollow;

  @NonNull
  public final TextView activityGroupSettingsInfo;

  @NonNull
  public final TextView activityGroupSettingsLeave;

  @NonNull
  public final SettingToggleView activityGroupSettingsPostNotifications;

  @NonNull
  public final TextView activityGroupSettingsPrivateText;

  @NonNull
  public final SettingToggleView activityGroupSettingsProfile;

  @NonNull
  public final LinearLayout activityGroupSettingsProfileLayout;

  @NonNull
  public final RelativeLayout activityGroupSettingsProgressBar;

  @NonNull
  public final Button activityGroupSettingsSave;

  @NonNull
  public final TextView activityGroupSettingsTitle;

  /**
   * Same object as rootView, kept under its own name; it is not a separate child.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * Parameter order must match the call in bind exactly. Several neighbouring parameters share a
   * type (TextView, LinearLayout, SettingToggleView), so swapping two of them would still compile
   * but bind each field to the wrong view.
   */
  private ActivityGroupSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityGroupSettingsBack, @NonNull EditText activityGroupSettingsBioText,
      @NonNull TextView activityGroupSettingsCharacterCountRemaining,
      @NonNull LinearLayout activityGroupSettingsContainerBio,
      @NonNull TextView activityGroupSettingsContainerBioHeader,
      @NonNull SettingToggleView activityGroupSettingsFollow,
      @NonNull TextView activityGroupSettingsInfo, @NonNull TextView activityGroupSettingsLeave,
      @NonNull SettingToggleView activityGroupSettingsPostNotifications,
      @NonNull TextView activityGroupSettingsPrivateText,
      @NonNull SettingToggleView activityGroupSettingsProfile,
      @NonNull LinearLayout activityGroupSettingsProfileLayout,
      @NonNull RelativeLayout activityGroupSettingsProgressBar,
      @NonNull Button activityGroupSettingsSave, @NonNull TextView activityGroupSettingsTitle,
      @NonNull CoordinatorLayout content) {
    this.rootView = rootView;
    this.activityGroupSettingsBack = activityGroupSettingsBack;
    this.activityGroupSettingsBioText = activityGroupSettingsBioText;
    this.activityGroupSettingsCharacterCountRemaining = activityGroupSettingsCharacterCountRemaining;
    this.activityGroupSettingsContainerBio = activityGroupSettingsContainerBio;
    this.activityGroupSettingsContainerBioHeader = activityGroupSettingsContainerBioHeader;
    this.activityGroupSettingsFollow = activityGroupSettingsFollow;
    this.activityGroupSettingsInfo = activityGroupSettingsInfo;
    this.activityGroupSettingsLeave = activityGroupSettingsLeave;
    this.activityGroupSettingsPostNotifications = activityGroupSettingsPostNotifications;
    this.activityGroupSettingsPrivateText = activityGroupSettingsPrivateText;
    this.activityGroupSettingsProfile = activityGroupSettingsProfile;
    this.activityGroupSettingsProfileLayout = activityGroupSettingsProfileLayout;
    this.activityGroupSettingsProgressBar = activityGroupSettingsProgressBar;
    this.activityGroupSettingsSave = activityGroupSettingsSave;
    this.activityGroupSettingsTitle = activityGroupSettingsTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView call below attaches instead and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so it names the culprit when a lookup
    // fails and control leaves the block.
    int id;
    // Each break skips the remaining lookups and the return, so the method either returns a fully
    // populated binding or reaches the throw below.
    missingId: {
      id = R.id.activity_group_settings_back;
      ImageView activityGroupSettingsBack = rootView.findViewById(id);
      if (activityGroupSettingsBack == null) {
        break missingId;
      }

      // Every check follows the same pattern: set id, search the tree under rootView, and break on
      // null.
      id = R.id.activity_group_settings_bio_text;
      EditText activityGroupSettingsBioText = rootView.findViewById(id);
      if (activityGroupSettingsBioText == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_character_count_remaining;
      TextView activityGroupSettingsCharacterCountRemaining = rootView.findViewById(id);
      if (activityGroupSettingsCharacterCountRemaining == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_container_bio;
      LinearLayout activityGroupSettingsContainerBio = rootView.findViewById(id);
      if (activityGroupSettingsContainerBio == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_container_bio_header;
      TextView activityGroupSettingsContainerBioHeader = rootView.findViewById(id);
      if (activityGroupSettingsContainerBioHeader == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_follow;
      SettingToggleView activityGroupSettingsFollow = rootView.findViewById(id);
      if (activityGroupSettingsFollow == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_info;
      TextView activityGroupSettingsInfo = rootView.findViewById(id);
      if (activityGroupSettingsInfo == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_leave;
      TextView activityGroupSettingsLeave = rootView.findViewById(id);
      if (activityGroupSettingsLeave == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_post_notifications;
      SettingToggleView activityGroupSettingsPostNotifications = rootView.findViewById(id);
      if (activityGroupSettingsPostNotifications == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_private_text;
      TextView activityGroupSettingsPrivateText = rootView.findViewById(id);
      if (activityGroupSettingsPrivateText == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_profile;
      SettingToggleView activityGroupSettingsProfile = rootView.findViewById(id);
      if (activityGroupSettingsProfile == null) {
        break missingId;
      }

      // profile_layout is a LinearLayout distinct from the profile SettingToggleView above; each
      // has its own id and its own failure point.
      id = R.id.activity_group_settings_profile_layout;
      LinearLayout activityGroupSettingsProfileLayout = rootView.findViewById(id);
      if (activityGroupSettingsProfileLayout == null) {
        break missingId;
      }

      // This lookup is typed RelativeLayout, so the view with this id must be a RelativeLayout or
      // a subclass of it.
      id = R.id.activity_group_settings_progress_bar;
      RelativeLayout activityGroupSettingsProgressBar = rootView.findViewById(id);
      if (activityGroupSettingsProgressBar == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if save and title are both missing, the exception
      // names activity_group_settings_save, because the title lookup never runs.
      id = R.id.activity_group_settings_save;
      Button activityGroupSettingsSave = rootView.findViewById(id);
      if (activityGroupSettingsSave == null) {
        break missingId;
      }

      id = R.id.activity_group_settings_title;
      TextView activityGroupSettingsTitle = rootView.findViewById(id);
      if (activityGroupSettingsTitle == null) {
        break missingId;
      }

      // content has no lookup: it is the root cast to CoordinatorLayout, so a layout with another
      // root type throws ClassCastException before the constructor runs.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      // Arguments are passed in constructor parameter order; rootView is cast a second time for
      // the rootView field, which gives the same object as content.
      return new ActivityGroupSettingsBinding((CoordinatorLayout) rootView,
          activityGroupSettingsBack, activityGroupSettingsBioText,
          activityGroupSettingsCharacterCountRemaining, activityGroupSettingsContainerBio,
          activityGroupSettingsContainerBioHeader, activityGroupSettingsFollow,
          activityGroupSettingsInfo, activityGroupSettingsLeave,
          activityGroupSettingsPostNotifications, activityGroupSettingsPrivateText,
          activityGroupSettingsProfile, activityGroupSettingsProfileLayout,
          activityGroupSettingsProgressBar, activityGroupSettingsSave, activityGroupSettingsTitle,
          content);
    }
    // Reached only after a break; getResourceName converts the stored int id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
