/*
 * Binds the sign-in picker sheet layout to typed view references, so callers reach its title,
 * email row, Facebook and Twitter rows and cancel view without repeated lookups. Both inflate
 * overloads turn the layout resource into a view tree and hand it to bind. bind looks up each
 * required child by ID and builds the holder only when all five are found. getRoot returns the
 * LinearLayout at the top of the tree, which is what a caller attaches or sets as content. A
 * missing child stops binding with a NullPointerException that names that ID.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivitySignInPickerSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView activitySignInPickerSheetCancel;

  @NonNull
  public final AppCompatTextView activitySignInPickerSheetEmail;

  @NonNull
  public final RelativeLayout activitySignInPickerSheetFacebook;

  @NonNull
  public final AppCompatTextView activitySignInPickerSheetTitle;

  @NonNull
  public final RelativeLayout activitySignInPickerSheetTwitter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySignInPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView activitySignInPickerSheetCancel,
      @NonNull AppCompatTextView activitySignInPickerSheetEmail,
      @NonNull RelativeLayout activitySignInPickerSheetFacebook,
      @NonNull AppCompatTextView activitySignInPickerSheetTitle,
      @NonNull RelativeLayout activitySignInPickerSheetTwitter) {
    this.rootView = rootView;
    this.activitySignInPickerSheetCancel = activitySignInPickerSheetCancel;
    this.activitySignInPickerSheetEmail = activitySignInPickerSheetEmail;
    this.activitySignInPickerSheetFacebook = activitySignInPickerSheetFacebook;
    this.activitySignInPickerSheetTitle = activitySignInPickerSheetTitle;
    this.activitySignInPickerSheetTwitter = activitySignInPickerSheetTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. The parent is
    // still passed so the inflater builds layout params that suit that parent type.
    View root = inflater.inflate(R.layout.activity_sign_in_picker_sheet, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the binding that is returned already refers to an
      // attached tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInPickerSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below with id still set to
    // the missing view. The success path returns from inside the block.
    missingId: {
      id = R.id.activity_sign_in_picker_sheet_cancel;
      AppCompatTextView activitySignInPickerSheetCancel = rootView.findViewById(id);
      if (activitySignInPickerSheetCancel == null) {
        break missingId;
      }

      id = R.id.activity_sign_in_picker_sheet_email;
      AppCompatTextView activitySignInPickerSheetEmail = rootView.findViewById(id);
      if (activitySignInPickerSheetEmail == null) {
        break missingId;
      }

      id = R.id.activity_sign_in_picker_sheet_facebook;
      RelativeLayout activitySignInPickerSheetFacebook = rootView.findViewById(id);
      if (activitySignInPickerSheetFacebook == null) {
        break missingId;
      }

      id = R.id.activity_sign_in_picker_sheet_title;
      AppCompatTextView activitySignInPickerSheetTitle = rootView.findViewById(id);
      if (activitySignInPickerSheetTitle == null) {
        break missingId;
      }

      id = R.id.activity_sign_in_picker_sheet_twitter;
      RelativeLayout activitySignInPickerSheetTwitter = rootView.findViewById(id);
      if (activitySignInPickerSheetTwitter == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout itself; any other type throws ClassCastException at
      // this cast.
      return new ActivitySignInPickerSheetBinding((LinearLayout) rootView,
          activitySignInPickerSheetCancel, activitySignInPickerSheetEmail,
          activitySignInPickerSheetFacebook, activitySignInPickerSheetTitle,
          activitySignInPickerSheetTwitter);
    }
    // getResourceName turns the int ID into a readable "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
