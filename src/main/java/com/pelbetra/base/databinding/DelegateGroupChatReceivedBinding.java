/*
 * Wraps the delegate_group_chat_received layout: a FrameLayout root holding a RelativeLayout
 * container, a FrameLayout message area and six chat views (icon, mention, options, text, time and
 * username). inflate builds the tree, using the parent for layout params, and adds it to that
 * parent only on request. bind then resolves the eight children by ID in declared order. Any
 * absent child aborts with a NullPointerException naming its resource, so a returned binding never
 * holds a null field.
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
import com.pelbetra.base.views.ChatMentionView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatNameView;
import com.pelbetra.base.views.ChatOptionsView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public final class DelegateGroupChatReceivedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout delegateGroupChatReceivedContainer;

  @NonNull
  public final ChatUserView delegateGroupChatReceivedIcon;

  @NonNull
  public final ChatMentionView delegateGroupChatReceivedMention;

  @NonNull
  public final FrameLayout delegateGroupChatReceivedMessage;

  @NonNull
  public final ChatOptionsView delegateGroupChatReceivedOptions;

  @NonNull
  public final ChatMessageView delegateGroupChatReceivedText;

  @NonNull
  public final ChatTimeView delegateGroupChatReceivedTime;

  @NonNull
  public final ChatNameView delegateGroupChatReceivedUsername;

  /**
   * Reachable only from bind. The argument order matches the lookup order there, and the root
   * passed in is the same view bind received.
   */
  private DelegateGroupChatReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout delegateGroupChatReceivedContainer,
      @NonNull ChatUserView delegateGroupChatReceivedIcon,
      @NonNull ChatMentionView delegateGroupChatReceivedMention,
      @NonNull FrameLayout delegateGroupChatReceivedMessage,
      @NonNull ChatOptionsView delegateGroupChatReceivedOptions,
      @NonNull ChatMessageView delegateGroupChatReceivedText,
      @NonNull ChatTimeView delegateGroupChatReceivedTime,
      @NonNull ChatNameView delegateGroupChatReceivedUsername) {
    this.rootView = rootView;
    this.delegateGroupChatReceivedContainer = delegateGroupChatReceivedContainer;
    this.delegateGroupChatReceivedIcon = delegateGroupChatReceivedIcon;
    this.delegateGroupChatReceivedMention = delegateGroupChatReceivedMention;
    this.delegateGroupChatReceivedMessage = delegateGroupChatReceivedMessage;
    this.delegateGroupChatReceivedOptions = delegateGroupChatReceivedOptions;
    this.delegateGroupChatReceivedText = delegateGroupChatReceivedText;
    this.delegateGroupChatReceivedTime = delegateGroupChatReceivedTime;
    this.delegateGroupChatReceivedUsername = delegateGroupChatReceivedUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateGroupChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGroupChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached even when attaching is requested, then calls addView itself. A
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.delegate_group_chat_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGroupChatReceivedBinding bind(@NonNull View rootView) {
    // Looks up each view in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.delegate_group_chat_received_container;
      // Each findViewById result is implicitly cast to the type of its local, so a view of the
      // wrong class under this ID throws ClassCastException instead of reaching the null check.
      RelativeLayout delegateGroupChatReceivedContainer = rootView.findViewById(id);
      if (delegateGroupChatReceivedContainer == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_icon;
      ChatUserView delegateGroupChatReceivedIcon = rootView.findViewById(id);
      if (delegateGroupChatReceivedIcon == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_mention;
      ChatMentionView delegateGroupChatReceivedMention = rootView.findViewById(id);
      if (delegateGroupChatReceivedMention == null) {
        break missingId;
      }

      // This FrameLayout is distinct from the ChatMessageView found under the text ID, and both
      // must exist.
      id = R.id.delegate_group_chat_received_message;
      FrameLayout delegateGroupChatReceivedMessage = rootView.findViewById(id);
      if (delegateGroupChatReceivedMessage == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_options;
      ChatOptionsView delegateGroupChatReceivedOptions = rootView.findViewById(id);
      if (delegateGroupChatReceivedOptions == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_text;
      ChatMessageView delegateGroupChatReceivedText = rootView.findViewById(id);
      if (delegateGroupChatReceivedText == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_time;
      ChatTimeView delegateGroupChatReceivedTime = rootView.findViewById(id);
      if (delegateGroupChatReceivedTime == null) {
        break missingId;
      }

      id = R.id.delegate_group_chat_received_username;
      ChatNameView delegateGroupChatReceivedUsername = rootView.findViewById(id);
      if (delegateGroupChatReceivedUsername == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was handed a view that is not a
      // FrameLayout, for example a child of the layout.
      return new DelegateGroupChatReceivedBinding((FrameLayout) rootView,
          delegateGroupChatReceivedContainer, delegateGroupChatReceivedIcon,
          delegateGroupChatReceivedMention, delegateGroupChatReceivedMessage,
          delegateGroupChatReceivedOptions, delegateGroupChatReceivedText,
          delegateGroupChatReceivedTime, delegateGroupChatReceivedUsername);
    }
    // id still equals the last ID assigned. Example: if container and icon are found but mention
    // is absent, the exception names mention, and message, options, text, time and username are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
