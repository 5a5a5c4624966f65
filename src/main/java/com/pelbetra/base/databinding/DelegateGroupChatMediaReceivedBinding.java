/*
 * Wraps the delegate_group_chat_media_received layout: a FrameLayout root holding a RelativeLayout
 * container, a FrameLayout message area and seven custom chat views (icon, media, mention,
 * options, text, time and username). inflate builds the tree, using the parent only for layout
 * params, and adds it to that parent only on request. bind then resolves all nine children by ID
 * in a fixed order and throws on the first one that is absent. Only bind calls the private
 * constructor, so every field of a returned binding refers to a view in that one tree.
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
import com.pelbetra.base.views.ChatMentionView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatNameView;
import com.pelbetra.base.views.ChatOptionsView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public final class DelegateGroupChatMediaReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout delegateGroupChatMediaReceivedContainer;

  @NonNull
  public final ChatUserView delegateGroupChatMediaReceivedIcon;

  @NonNull
  public final ChatMediaView delegateGroupChatMediaReceivedMedia;

  @NonNull
  public final ChatMentionView delegateGroupChatMediaReceivedMention;

  /**
   * This FrameLayout is separate from the ChatMessageView text field; the two come from distinct
   * IDs and both must be present.
   */
  @NonNull
  public final FrameLayout delegateGroupChatMediaReceivedMessage;

  @NonNull
  public final ChatOptionsView delegateGroupChatMediaReceivedOptions;

  @NonNull
  public final ChatMessageView delegateGroupChatMediaReceivedText;

  @NonNull
  public final ChatTimeView delegateGroupChatMediaReceivedTime;

  @NonNull
  public final ChatNameView delegateGroupChatMediaReceivedUsername;

  /**
   * Private; the parameters follow the order of the lookups in bind. None can be null, because
   * bind reaches this call only after all nine checks pass.
   */
  private DelegateGroupChatMediaReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout delegateGroupChatMediaReceivedContainer,
      @NonNull ChatUserView delegateGroupChatMediaReceivedIcon,
      @NonNull ChatMediaView delegateGroupChatMediaReceivedMedia,
      @NonNull ChatMentionView delegateGroupChatMediaReceivedMention,
      @NonNull FrameLayout delegateGroupChatMediaReceivedMessage,
      @NonNull ChatOptionsView delegateGroupChatMediaReceivedOptions,
      @NonNull ChatMessageView delegateGroupChatMediaReceivedText,
      @NonNull ChatTimeView delegateGroupChatMediaReceivedTime,
      @NonNull ChatNameView delegateGroupChatMediaReceivedUsername) {
    this.rootView = rootView;
    this.delegateGroupChatMediaReceivedContainer = delegateGroupChatMediaReceivedContainer;
    this.delegateGroupChatMediaReceivedIcon = delegateGroupChatMediaReceivedIcon;
    this.delegateGroupChatMediaReceivedMedia = delegateGroupChatMediaReceivedMedia;
    this.delegateGroupChatMediaReceivedMention = delegateGroupChatMediaReceivedMention;
    this.delegateGroupChatMediaReceivedMessage = delegateGroupChatMediaReceivedMessage;
    this.delegateGroupChatMediaReceivedOptions = delegateGroupChatMediaReceivedOptions;
    this.delegateGroupChatMediaReceivedText = delegateGroupChatMediaReceivedText;
    this.delegateGroupChatMediaReceivedTime = delegateGroupChatMediaReceivedTime;
    this.delegateGroupChatMediaReceivedUsername = delegateGroupChatMediaReceivedUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatMediaReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and the root is inflated without a container
    // to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatMediaReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded to false, so the view is added to parent below, after inflation
    // and before bind runs. With attachToParent true, a null parent raises NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.delegate_group_chat_media_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatMediaReceivedBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delegate_group_chat_media_received_container;
      // findViewById is generic, so each result is cast to the declared type on assignment. A view
      // of another class under this ID throws ClassCastException instead of reaching the null
      // check.
      RelativeLayout delegateGroupChatMediaReceivedContainer = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedContainer == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_icon;
      ChatUserView delegateGroupChatMediaReceivedIcon = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_media;
      ChatMediaView delegateGroupChatMediaReceivedMedia = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedMedia == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_mention;
      ChatMentionView delegateGroupChatMediaReceivedMention = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedMention == null) {
        break missingId;
      }

      // This ID must resolve to a plain FrameLayout, whereas the text ID below must resolve to a
      // ChatMessageView.
      id = R.id.delegate_group_chat_media_received_message;
      FrameLayout delegateGroupChatMediaReceivedMessage = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedMessage == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_options;
      ChatOptionsView delegateGroupChatMediaReceivedOptions = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedOptions == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_text;
      ChatMessageView delegateGroupChatMediaReceivedText = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedText == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_time;
      ChatTimeView delegateGroupChatMediaReceivedTime = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedTime == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_media_received_username;
      ChatNameView delegateGroupChatMediaReceivedUsername = rootView.findViewById(id);
      if (delegateGroupChatMediaReceivedUsername == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed, so a wrong root type shows
      // up as ClassCastException here rather than as a missing-view error.
      return new DelegateGroupChatMediaReceivedBinding((FrameLayout) rootView,
          delegateGroupChatMediaReceivedContainer, delegateGroupChatMediaReceivedIcon,
          delegateGroupChatMediaReceivedMedia, delegateGroupChatMediaReceivedMention,
          delegateGroupChatMediaReceivedMessage, delegateGroupChatMediaReceivedOptions,
          delegateGroupChatMediaReceivedText, delegateGroupChatMediaReceivedTime,
          delegateGroupChatMediaReceivedUsername);
    }
    // id holds the ID that failed. Example: if container, icon and media are found but mention is
    // missing, the exception names mention and the five later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
