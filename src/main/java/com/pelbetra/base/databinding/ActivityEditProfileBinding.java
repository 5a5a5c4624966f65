/*
 * Binds the edit-profile layout, whose root is a KeyboardRelativeLayout, to typed fields. inflate
 * builds the tree from R.layout.activity_edit_profile and hands the root to bind. bind looks up
 * thirteen children by id and also exposes the root itself as a field. Every child is required:
 * the first one not found stops binding with a NullPointerException naming its id. The returned
 * holder therefore has no null fields, and getRoot and activityEditProfileRoot both give the same
 * view.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.HoneyInputImageView;
import com.pelbetra.base.views.KeyboardRelativeLayout;
import com.pelbetra.base.views.UserBioFieldView;

/**
 * Fields are final and set once in the private constructor, so after bind they never change.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Typed as KeyboardRelativeLayout, so getRoot returns that subtype and the caller needs no
   * further cast.
   */
  @NonNull
  private final KeyboardRelativeLayout rootView;

  @NonNull
  public final UserBioFieldView activityEditProfileBiographyInput;

  @NonNull
  public final AppCompatImageView activityEditProfileClose;

  /**
   * Cover and picture share the HoneyInputImageView type and are told apart only by their ids.
   */
  @NonNull
  public final HoneyInputImageView activityEditProfileCover;

  @NonNull
  public final AppCompatTextView activityEditProfileDetail;

  @NonNull
  public final LinearLayout activityEditProfileFieldsContainer;

  @NonNull
  public final LinearLayout activityEditProfileGroupsContainer;

  @NonNull
  public final AppCompatTextView activityEditProfileGroupsTitle;

  @NonNull
  public final AppCompatTextView activityEditProfileGroupsZeroState;

  @NonNull
  public final AppCompatEditText activityEditProfileNameInput;

  @NonNull
  public final HoneyInputImageView activityEditProfilePicture;

  /**
   * Not a child: it holds the very same object as rootView, set by a cast in bind rather than by a
   * findViewById lookup.
   */
  @NonNull
  public final KeyboardRelativeLayout activityEditProfileRoot;

  @NonNull
  public final AppCompatTextView activityEditProfileSave;

  @NonNull
  public final RelativeLayout activityEditProfileSaveContainer;

  @NonNull
  public final AppCompatTextView activityEditProfileSocialAccountsLink;

  /**
   * Private; bind is the only caller. It passes rootView twice, once as the root and once as
   * activityEditProfileRoot.
   */
  private ActivityEditProfileBinding(@NonNull KeyboardRelativeLayout rootView,
      @NonNull UserBioFieldView activityEditProfileBiographyInput,
      @NonNull AppCompatImageView activityEditProfileClose,
      @NonNull HoneyInputImageView activityEditProfileCover,
      @NonNull AppCompatTextView activityEditProfileDetail,
      @NonNull LinearLayout activityEditProfileFieldsContainer,
      @NonNull LinearLayout activityEditProfileGroupsContainer,
      @NonNull AppCompatTextView activityEditProfileGroupsTitle,
      @NonNull AppCompatTextView activityEditProfileGroupsZeroState,
      @NonNull AppCompatEditText activityEditProfileNameInput,
      @NonNull HoneyInputImageView activityEditProfilePicture,
      @NonNull KeyboardRelativeLayout activityEditProfileRoot,
      @NonNull AppCompatTextView activityEditProfileSave,
      @NonNull RelativeLayout activityEditProfileSaveContainer,
      @NonNull AppCompatTextView activityEditProfileSocialAccountsLink) {
    this.rootView = rootView;
    this.activityEditProfileBiographyInput = activityEditProfileBiographyInput;
    this.activityEditProfileClose = activityEditProfileClose;
    this.activityEditProfileCover = activityEditProfileCover;
    this.activityEditProfileDetail = activityEditProfileDetail;
    this.activityEditProfileFieldsContainer = activityEditProfileFieldsContainer;
    this.activityEditProfileGroupsContainer = activityEditProfileGroupsContainer;
    this.activityEditProfileGroupsTitle = activityEditProfileGroupsTitle;
    this.activityEditProfileGroupsZeroState = activityEditProfileGroupsZeroState;
    this.activityEditProfileNameInput = activityEditProfileNameInput;
    this.activityEditProfilePicture = activityEditProfilePicture;
    this.activityEditProfileRoot = activityEditProfileRoot;
    this.activityEditProfileSave = activityEditProfileSave;
    this.activityEditProfileSaveContainer = activityEditProfileSaveContainer;
    this.activityEditProfileSocialAccountsLink = activityEditProfileSocialAccountsLink;
  }

  @Override
  @NonNull
  public KeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so inflate returns the layout's own root rather than parent. Here
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException. root is added
    // before bind runs, so a later binding failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_edit_profile_biography_input;
      UserBioFieldView activityEditProfileBiographyInput = rootView.findViewById(id);
      if (activityEditProfileBiographyInput == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_close;
      AppCompatImageView activityEditProfileClose = rootView.findViewById(id);
      if (activityEditProfileClose == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_cover;
      HoneyInputImageView activityEditProfileCover = rootView.findViewById(id);
      if (activityEditProfileCover == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_detail;
      AppCompatTextView activityEditProfileDetail = rootView.findViewById(id);
      if (activityEditProfileDetail == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_fields_container;
      LinearLayout activityEditProfileFieldsContainer = rootView.findViewById(id);
      if (activityEditProfileFieldsContainer == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_groups_container;
      LinearLayout activityEditProfileGroupsContainer = rootView.findViewById(id);
      if (activityEditProfileGroupsContainer == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_groups_title;
      AppCompatTextView activityEditProfileGroupsTitle = rootView.findViewById(id);
      if (activityEditProfileGroupsTitle == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_groups_zero_state;
      AppCompatTextView activityEditProfileGroupsZeroState = rootView.findViewById(id);
      if (activityEditProfileGroupsZeroState == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_name_input;
      AppCompatEditText activityEditProfileNameInput = rootView.findViewById(id);
      if (activityEditProfileNameInput == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_picture;
      HoneyInputImageView activityEditProfilePicture = rootView.findViewById(id);
      if (activityEditProfilePicture == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. With a root of another type,
      // ClassCastException is thrown here, after the first ten lookups succeed and before the
      // save, save container and social link are checked.
      KeyboardRelativeLayout activityEditProfileRoot = (KeyboardRelativeLayout) rootView;

      id = R.id.activity_edit_profile_save;
      AppCompatTextView activityEditProfileSave = rootView.findViewById(id);
      if (activityEditProfileSave == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_save_container;
      RelativeLayout activityEditProfileSaveContainer = rootView.findViewById(id);
      if (activityEditProfileSaveContainer == null) {
        break missingId;
      }

      id = R.id.activity_edit_profile_social_accounts_link;
      AppCompatTextView activityEditProfileSocialAccountsLink = rootView.findViewById(id);
      if (activityEditProfileSocialAccountsLink == null) {
        break missingId;
      }

      // Casting again here cannot fail, since the same cast already succeeded above.
      return new ActivityEditProfileBinding((KeyboardRelativeLayout) rootView,
          activityEditProfileBiographyInput, activityEditProfileClose, activityEditProfileCover,
          activityEditProfileDetail, activityEditProfileFieldsContainer,
          activityEditProfileGroupsContainer, activityEditProfileGroupsTitle,
          activityEditProfileGroupsZeroState, activityEditProfileNameInput, activityEditProfilePicture,
          activityEditProfileRoot, activityEditProfileSave, activityEditProfileSaveContainer,
          activityEditProfileSocialAccountsLink);
    }
    // Example: if the name input and the save view are both absent, the break comes at the name
    // input, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
