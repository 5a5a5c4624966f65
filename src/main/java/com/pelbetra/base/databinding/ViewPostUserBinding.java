/*
 * Binds a post-user layout whose root is a RelativeLayout and gives typed access to a follow
 * label, an info container, description, name and username text views, and a rounded image view.
 * Inflation goes through the inflate overloads into bind, which resolves all six children once. A
 * binding exists only if all six were found. The root is cast rather than looked up, so the
 * layout's top element must be a RelativeLayout.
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
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

public final class ViewPostUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView viewPostUserFollow;

  @NonNull
  public final LinearLayout viewPostUserInfoContainer;

  @NonNull
  public final AppCompatTextView viewPostUserUserDescription;

  @NonNull
  public final AppCompatRoundedImageView viewPostUserUserIcon;

  /**
   * Bound to view_post_user_user_name, which is a different id from the one used by
   * viewPostUserUsername below (view_post_user_username). The two ids differ only by an
   * underscore, so check which one is meant when editing either.
   */
  @NonNull
  public final AppCompatTextView viewPostUserUserName;

  @NonNull
  public final AppCompatTextView viewPostUserUsername;

  /**
   * Private. bind is the only caller and passes the found views in the same order as the fields
   * above.
   */
  private ViewPostUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView viewPostUserFollow,
      @NonNull LinearLayout viewPostUserInfoContainer,
      @NonNull AppCompatTextView viewPostUserUserDescription,
      @NonNull AppCompatRoundedImageView viewPostUserUserIcon,
      @NonNull AppCompatTextView viewPostUserUserName,
      @NonNull AppCompatTextView viewPostUserUsername) {
    this.rootView = rootView;
    this.viewPostUserFollow = viewPostUserFollow;
    this.viewPostUserInfoContainer = viewPostUserInfoContainer;
    this.viewPostUserUserDescription = viewPostUserUserDescription;
    this.viewPostUserUserIcon = viewPostUserUserIcon;
    this.viewPostUserUserName = viewPostUserUserName;
    this.viewPostUserUsername = viewPostUserUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is attached below with addView
    // instead, which is why a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_post_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostUserBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.view_post_user_follow;
      AppCompatTextView viewPostUserFollow = rootView.findViewById(id);
      if (viewPostUserFollow == null) {
        break missingId;
      }

      id = R.id.view_post_user_info_container;
      LinearLayout viewPostUserInfoContainer = rootView.findViewById(id);
      if (viewPostUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.view_post_user_user_description;
      AppCompatTextView viewPostUserUserDescription = rootView.findViewById(id);
      if (viewPostUserUserDescription == null) {
        break missingId;
      }

      id = R.id.view_post_user_user_icon;
      AppCompatRoundedImageView viewPostUserUserIcon = rootView.findViewById(id);
      if (viewPostUserUserIcon == null) {
        break missingId;
      }

      id = R.id.view_post_user_user_name;
      AppCompatTextView viewPostUserUserName = rootView.findViewById(id);
      if (viewPostUserUserName == null) {
        break missingId;
      }

      id = R.id.view_post_user_username;
      AppCompatTextView viewPostUserUsername = rootView.findViewById(id);
      if (viewPostUserUsername == null) {
        break missingId;
      }

      // The cast is the last check. A root of another type throws ClassCastException, but only
      // after every child lookup has passed.
      return new ViewPostUserBinding((RelativeLayout) rootView, viewPostUserFollow,
          viewPostUserInfoContainer, viewPostUserUserDescription, viewPostUserUserIcon,
          viewPostUserUserName, viewPostUserUsername);
    }
    // Only a break gets here, and id then holds the lookup that failed. For example, a missing
    // icon reports the name for view_post_user_user_icon, since the three ids checked before it
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
