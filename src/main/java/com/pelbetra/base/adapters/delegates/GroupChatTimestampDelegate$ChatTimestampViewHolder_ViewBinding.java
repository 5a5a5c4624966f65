/*
 * Binds the single timestamp TextView of a timestamp row into its holder by id. unbind clears that
 * field, and it throws if the bindings were already cleared.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;

public class GroupChatTimestampDelegate$ChatTimestampViewHolder_ViewBinding implements Unbinder {
  private GroupChatTimestampDelegate.ChatTimestampViewHolder target;

  public GroupChatTimestampDelegate$ChatTimestampViewHolder_ViewBinding(
      GroupChatTimestampDelegate.ChatTimestampViewHolder target, View source) {
    this.target = target;

    target.timestampTextView = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_timestamp_text, "field 'timestampTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupChatTimestampDelegate.ChatTimestampViewHolder target = this.target;
    // A second unbind hits a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timestampTextView = null;
  }
}
