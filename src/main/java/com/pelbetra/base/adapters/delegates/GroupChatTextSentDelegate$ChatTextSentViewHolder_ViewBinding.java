/*
 * Looks up the four views of a sent text row by id under the source view and stores them in the
 * holder's fields. unbind clears those fields and the target, so the holder no longer references
 * the views.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public class GroupChatTextSentDelegate$ChatTextSentViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a repeated unbind be rejected.
   */
  private GroupChatTextSentDelegate.ChatTextSentViewHolder target;

  public GroupChatTextSentDelegate$ChatTextSentViewHolder_ViewBinding(
      GroupChatTextSentDelegate.ChatTextSentViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_sent_time, "field 'time'", ChatTimeView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_sent_container, "field 'container'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_sent_icon, "field 'icon'", ChatUserView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_sent_text, "field 'text'", ChatMessageView.class);
  }

  @Override
  public void unbind() {
    GroupChatTextSentDelegate.ChatTextSentViewHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.container = null;
    target.icon = null;
    target.text = null;
  }
}
