/*
 * Binds R.layout.view_chat_conversation_label, whose root is a LinearLayout, and exposes its two
 * required AppCompatTextView children. Both inflate overloads end in bind, the only caller of the
 * private constructor, so a binding exists only when both text views were found.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;

public final class ViewChatConversationLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView viewChatConversationLabelDetails;

  @NonNull
  public final AppCompatTextView viewChatConversationLabelHandles;

  private ViewChatConversationLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView viewChatConversationLabelDetails,
      @NonNull AppCompatTextView viewChatConversationLabelHandles) {
    this.rootView = rootView;
    this.viewChatConversationLabelDetails = viewChatConversationLabelDetails;
    this.viewChatConversationLabelHandles = viewChatConversationLabelHandles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatConversationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatConversationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root for bind to cast; the parent only
    // supplies layout params unless attachToParent adds root to it.
    View root = inflater.inflate(R.layout.view_chat_conversation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatConversationLabelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_chat_conversation_label_details;
      // A view with this id that is not an AppCompatTextView fails the implicit cast on assignment
      // with ClassCastException.
      AppCompatTextView viewChatConversationLabelDetails = rootView.findViewById(id);
      if (viewChatConversationLabelDetails == null) {
        break missingId;
      }

      id = R.id.view_chat_conversation_label_handles;
      AppCompatTextView viewChatConversationLabelHandles = rootView.findViewById(id);
      if (viewChatConversationLabelHandles == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another class throws ClassCastException even though both
      // children were found.
      return new ViewChatConversationLabelBinding((LinearLayout) rootView,
          viewChatConversationLabelDetails, viewChatConversationLabelHandles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
