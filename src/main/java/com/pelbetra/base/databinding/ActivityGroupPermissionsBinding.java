/*
 * Holds typed references to the views of the group permissions layout, whose root is a
 * CoordinatorLayout. Inflating R.layout.activity_group_permissions hands the root to bind. bind
 * looks up the back image and three text views by id in a fixed order and then builds the binding.
 * getRoot and content both return that root.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ActivityGroupPermissionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView activityGroupPermissionsBack;

  @NonNull
  public final TextView activityGroupPermissionsGroupText;

  @NonNull
  public final TextView activityGroupPermissionsJoinType;

  @NonNull
  public final TextView activityGroupPermissionsNameType;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field receives a non-null
   * view.
   */
  private ActivityGroupPermissionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView activityGroupPermissionsBack,
      @NonNull TextView activityGroupPermissionsGroupText,
      @NonNull TextView activityGroupPermissionsJoinType,
      @NonNull TextView activityGroupPermissionsNameType, @NonNull CoordinatorLayout content) {
    this.rootView = rootView;
    this.activityGroupPermissionsBack = activityGroupPermissionsBack;
    this.activityGroupPermissionsGroupText = activityGroupPermissionsGroupText;
    this.activityGroupPermissionsJoinType = activityGroupPermissionsJoinType;
    this.activityGroupPermissionsNameType = activityGroupPermissionsNameType;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload returns a root that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the addView call below is the only attach; with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to that view's id. For
    // example, if both the join and name text views are absent, the error names
    // activity_group_permissions_join_type, because it is checked first.
    missingId: {
      id = R.id.activity_group_permissions_back;
      ImageView activityGroupPermissionsBack = rootView.findViewById(id);
      if (activityGroupPermissionsBack == null) {
        break missingId;
      }

      id = R.id.activity_group_permissions_group_text;
      TextView activityGroupPermissionsGroupText = rootView.findViewById(id);
      if (activityGroupPermissionsGroupText == null) {
        break missingId;
      }

      id = R.id.activity_group_permissions_join_type;
      TextView activityGroupPermissionsJoinType = rootView.findViewById(id);
      if (activityGroupPermissionsJoinType == null) {
        break missingId;
      }

      id = R.id.activity_group_permissions_name_type;
      TextView activityGroupPermissionsNameType = rootView.findViewById(id);
      if (activityGroupPermissionsNameType == null) {
        break missingId;
      }

      // content is the root itself under its own field, so no lookup can miss it; a root that is
      // not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      return new ActivityGroupPermissionsBinding((CoordinatorLayout) rootView,
          activityGroupPermissionsBack, activityGroupPermissionsGroupText,
          activityGroupPermissionsJoinType, activityGroupPermissionsNameType, content);
    }
    // The id is converted to its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
