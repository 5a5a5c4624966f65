/*
 * Gives typed access to the view_chat_user layout: a RelativeLayout root holding an
 * AppCompatRoundedImageView, a nested RelativeLayout and a TextView. inflate builds the tree and
 * hands the root to bind, which finds the three children by id in field order and either returns
 * the binding or throws with the resource name of the first missing one.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.roundedimageview.AppCompatRoundedImageView;

@SuppressWarnings("UnusedDeclaration")
public final class ViewChatUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRoundedImageView viewChatUserIcon;

  /**
   * Looked up under the root by its own id, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout viewChatUserStatus;

  @NonNull
  public final TextView viewChatUserVerified;

  /**
   * rootView and viewChatUserStatus share the RelativeLayout type, so swapping them in a call
   * still compiles; bind passes them in declaration order.
   */
  private ViewChatUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRoundedImageView viewChatUserIcon,
      @NonNull RelativeLayout viewChatUserStatus, @NonNull TextView viewChatUserVerified) {
    this.rootView = rootView;
    this.viewChatUserIcon = viewChatUserIcon;
    this.viewChatUserStatus = viewChatUserStatus;
    this.viewChatUserVerified = viewChatUserVerified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.view_chat_user_icon;
      AppCompatRoundedImageView viewChatUserIcon = rootView.findViewById(id);
      if (viewChatUserIcon == null) {
        break missingId;
      }

      id = R.id.view_chat_user_status;
      RelativeLayout viewChatUserStatus = rootView.findViewById(id);
      if (viewChatUserStatus == null) {
        break missingId;
      }

      id = R.id.view_chat_user_verified;
      TextView viewChatUserVerified = rootView.findViewById(id);
      if (viewChatUserVerified == null) {
        break missingId;
      }

      // If icon and verified are both absent the message names view_chat_user_icon, as it is
      // checked first; the root cast happens only once all three are found.
      return new ViewChatUserBinding((RelativeLayout) rootView, viewChatUserIcon, viewChatUserStatus,
          viewChatUserVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
