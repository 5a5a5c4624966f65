/*
 * Wires the seven views of a received group chat text row into the holder's fields, and later
 * clears them. The constructor looks up each id under the given source view with
 * Utils.findRequiredViewAsType, which requires the view to exist and to have the expected type.
 * unbind nulls the same seven fields, so the holder stops referencing that row's views.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatMentionView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatNameView;
import com.pelbetra.base.views.ChatOptionsView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public class GroupChatTextReceivedDelegate$ChatTextReceivedViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is how a second unbind
   * call is detected.
   */
  private GroupChatTextReceivedDelegate.ChatTextReceivedViewHolder target;

  public GroupChatTextReceivedDelegate$ChatTextReceivedViewHolder_ViewBinding(
      GroupChatTextReceivedDelegate.ChatTextReceivedViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_time, "field 'time'", ChatTimeView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_container, "field 'container'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_icon, "field 'icon'", ChatUserView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_username, "field 'name'", ChatNameView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_text, "field 'text'", ChatMessageView.class);
    target.mention = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_mention, "field 'mention'", ChatMentionView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_received_options, "field 'options'", ChatOptionsView.class);
  }

  @Override
  public void unbind() {
    GroupChatTextReceivedDelegate.ChatTextReceivedViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.container = null;
    target.icon = null;
    target.name = null;
    target.text = null;
    target.mention = null;
    target.options = null;
  }
}
