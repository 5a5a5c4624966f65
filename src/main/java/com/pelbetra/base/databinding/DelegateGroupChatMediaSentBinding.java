/*
 * Wraps the delegate_group_chat_media_sent layout: a FrameLayout root with a RelativeLayout
 * container and four chat views for icon, media, text and time. inflate produces the tree,
 * attaches it only when asked, and passes it to bind. bind checks the five children in a fixed
 * order and either returns a fully populated binding or throws an exception naming the first
 * absent ID.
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
import com.pelbetra.base.views.ChatMediaView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public final class DelegateGroupChatMediaSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout delegateGroupChatMediaSentContainer;

  @NonNull
  public final ChatUserView delegateGroupChatMediaSentIcon;

  @NonNull
  public final ChatMediaView delegateGroupChatMediaSentMedia;

  @NonNull
  public final ChatMessageView delegateGroupChatMediaSentText;

  @NonNull
  public final ChatTimeView delegateGroupChatMediaSentTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the root and all five view
   * fields are non-null. The fields are final, so a new view tree needs a new binding.
   */
  private DelegateGroupChatMediaSentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout delegateGroupChatMediaSentContainer,
      @NonNull ChatUserView delegateGroupChatMediaSentIcon,
      @NonNull ChatMediaView delegateGroupChatMediaSentMedia,
      @NonNull ChatMessageView delegateGroupChatMediaSentText,
      @NonNull ChatTimeView delegateGroupChatMediaSentTime) {
    this.rootView = rootView;
    this.delegateGroupChatMediaSentContainer = delegateGroupChatMediaSentContainer;
    this.delegateGroupChatMediaSentIcon = delegateGroupChatMediaSentIcon;
    this.delegateGroupChatMediaSentMedia = delegateGroupChatMediaSentMedia;
    this.delegateGroupChatMediaSentText = delegateGroupChatMediaSentText;
    this.delegateGroupChatMediaSentTime = delegateGroupChatMediaSentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatMediaSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view stays detached and gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatMediaSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding is left to the branch below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_group_chat_media_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatMediaSentBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delegate_group_chat_media_sent_container;
      // The lookup searches the whole subtree under rootView, not just its direct children. A view
      // of another type under this ID fails with ClassCastException at the assignment.
      RelativeLayout delegateGroupChatMediaSentContainer = rootView.findViewById(id);
      if (delegateGroupChatMediaSentContainer == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_sent_icon;
      ChatUserView delegateGroupChatMediaSentIcon = rootView.findViewById(id);
      if (delegateGroupChatMediaSentIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_sent_media;
      ChatMediaView delegateGroupChatMediaSentMedia = rootView.findViewById(id);
      if (delegateGroupChatMediaSentMedia == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_sent_text;
      ChatMessageView delegateGroupChatMediaSentText = rootView.findViewById(id);
      if (delegateGroupChatMediaSentText == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_sent_time;
      ChatTimeView delegateGroupChatMediaSentTime = rootView.findViewById(id);
      if (delegateGroupChatMediaSentTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new DelegateGroupChatMediaSentBinding((FrameLayout) rootView,
          delegateGroupChatMediaSentContainer, delegateGroupChatMediaSentIcon,
          delegateGroupChatMediaSentMedia, delegateGroupChatMediaSentText,
          delegateGroupChatMediaSentTime);
    }
    // Reports only the first failure: if media and time are both missing, the message names media,
    // because the block exits at its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
