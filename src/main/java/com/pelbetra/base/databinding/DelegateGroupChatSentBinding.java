/*
 * Wraps the delegate_group_chat_sent layout: a FrameLayout root with a RelativeLayout container
 * plus user icon, message text and time views. inflate creates the tree, attaches it only when
 * asked, and passes it to bind. bind checks the four children in order and throws an exception
 * naming the first absent one, so every returned binding has all its fields set.
 */
package com.pelbetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public final class DelegateGroupChatSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout delegateGroupChatSentContainer;

  @NonNull
  public final ChatUserView delegateGroupChatSentIcon;

  @NonNull
  public final ChatMessageView delegateGroupChatSentText;

  @NonNull
  public final ChatTimeView delegateGroupChatSentTime;

  /**
   * Private and called only from bind, once all four lookups have succeeded. The fields are final
   * and stay tied to that one view tree.
   */
  private DelegateGroupChatSentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout delegateGroupChatSentContainer,
      @NonNull ChatUserView delegateGroupChatSentIcon,
      @NonNull ChatMessageView delegateGroupChatSentText,
      @NonNull ChatTimeView delegateGroupChatSentTime) {
    this.rootView = rootView;
    this.delegateGroupChatSentContainer = delegateGroupChatSentContainer;
    this.delegateGroupChatSentIcon = delegateGroupChatSentIcon;
    this.delegateGroupChatSentText = delegateGroupChatSentText;
    this.delegateGroupChatSentTime = delegateGroupChatSentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the branch below adds the view, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_group_chat_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatSentBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delegate_group_chat_sent_container;
      // A view with this ID but of another class throws ClassCastException at this assignment
      // rather than reaching the null check.
      RelativeLayout delegateGroupChatSentContainer = rootView.findViewById(id);
      if (delegateGroupChatSentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_sent_icon;
      ChatUserView delegateGroupChatSentIcon = rootView.findViewById(id);
      if (delegateGroupChatSentIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_sent_text;
      ChatMessageView delegateGroupChatSentText = rootView.findViewById(id);
      if (delegateGroupChatSentText == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_sent_time;
      ChatTimeView delegateGroupChatSentTime = rootView.findViewById(id);
      if (delegateGroupChatSentTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new DelegateGroupChatSentBinding((FrameLayout) rootView,
          delegateGroupChatSentContainer, delegateGroupChatSentIcon, delegateGroupChatSentText,
          delegateGroupChatSentTime);
    }
    // Example: if container and icon are found but text is missing, the exception names the text
    // ID and time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
