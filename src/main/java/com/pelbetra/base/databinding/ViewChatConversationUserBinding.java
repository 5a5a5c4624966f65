/*
 * Wraps R.layout.view_chat_conversation_user, a RelativeLayout root with five required children:
 * three AppCompatRoundedImageView, a nested RelativeLayout and a plain TextView. The inflate
 * overloads build the tree and pass it to bind. bind finds each child by id, stops at the first
 * absent one and throws with its resource name, and otherwise passes all five to the private
 * constructor. Every public field is therefore non-null for the life of the binding.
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

public final class ViewChatConversationUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatRoundedImageView viewChatConversationIcon;

  @NonNull
  public final AppCompatRoundedImageView viewChatConversationMultiIcon1;

  @NonNull
  public final AppCompatRoundedImageView viewChatConversationMultiIcon2;

  /**
   * A RelativeLayout found by id inside the tree; the root itself is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout viewChatConversationStatus;

  @NonNull
  public final TextView viewChatConversationVerified;

  private ViewChatConversationUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatRoundedImageView viewChatConversationIcon,
      @NonNull AppCompatRoundedImageView viewChatConversationMultiIcon1,
      @NonNull AppCompatRoundedImageView viewChatConversationMultiIcon2,
      @NonNull RelativeLayout viewChatConversationStatus,
      @NonNull TextView viewChatConversationVerified) {
    this.rootView = rootView;
    this.viewChatConversationIcon = viewChatConversationIcon;
    this.viewChatConversationMultiIcon1 = viewChatConversationMultiIcon1;
    this.viewChatConversationMultiIcon2 = viewChatConversationMultiIcon2;
    this.viewChatConversationStatus = viewChatConversationStatus;
    this.viewChatConversationVerified = viewChatConversationVerified;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatConversationUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; root gets no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatConversationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout root that bind casts; when attachToParent is true
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_chat_conversation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatConversationUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Five lookups run in field order, and a break leaves id at the id of the first missing view.
    missingId: {
      id = R.id.view_chat_conversation_icon;
      AppCompatRoundedImageView viewChatConversationIcon = rootView.findViewById(id);
      if (viewChatConversationIcon == null) {
        break missingId;
      }

      // Each multi icon is looked up separately and each is required, so a layout lacking either
      // one fails bind.
      id = R.id.view_chat_conversation_multi_icon_1;
      AppCompatRoundedImageView viewChatConversationMultiIcon1 = rootView.findViewById(id);
      if (viewChatConversationMultiIcon1 == null) {
        break missingId;
      }

      id = R.id.view_chat_conversation_multi_icon_2;
      AppCompatRoundedImageView viewChatConversationMultiIcon2 = rootView.findViewById(id);
      if (viewChatConversationMultiIcon2 == null) {
        break missingId;
      }

      id = R.id.view_chat_conversation_status;
      RelativeLayout viewChatConversationStatus = rootView.findViewById(id);
      if (viewChatConversationStatus == null) {
        break missingId;
      }

      id = R.id.view_chat_conversation_verified;
      TextView viewChatConversationVerified = rootView.findViewById(id);
      if (viewChatConversationVerified == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewChatConversationUserBinding((RelativeLayout) rootView,
          viewChatConversationIcon, viewChatConversationMultiIcon1, viewChatConversationMultiIcon2,
          viewChatConversationStatus, viewChatConversationVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
