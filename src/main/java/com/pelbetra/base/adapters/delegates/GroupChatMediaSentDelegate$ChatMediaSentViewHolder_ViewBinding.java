/*
 * Finds the five views of a sent-media chat row in a holder's view by ID and writes them into the
 * holder's fields: time, container, user icon, media and text. Unbind sets them back to null.
 * Every lookup is required and typed, so the layout must contain each ID with a view of the
 * expected class or construction throws.
 */
package com.pelbetra.base.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetra.base.R;
import com.pelbetra.base.views.ChatMediaView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

public class GroupChatMediaSentDelegate$ChatMediaSentViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled; null after unbind, which marks the binding as spent.
   */
  private GroupChatMediaSentDelegate.ChatMediaSentViewHolder target;

  @UiThread
  public GroupChatMediaSentDelegate$ChatMediaSentViewHolder_ViewBinding(
      GroupChatMediaSentDelegate.ChatMediaSentViewHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_media_sent_time, "field 'time'", ChatTimeView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_media_sent_container, "field 'container'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_media_sent_icon, "field 'icon'", ChatUserView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_media_sent_media, "field 'media'", ChatMediaView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.delegate_group_chat_media_sent_text, "field 'text'", ChatMessageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatMediaSentDelegate.ChatMediaSentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any second unbind throw at the null
    // check above.
    this.target = null;

    target.time = null;
    target.container = null;
    target.icon = null;
    target.media = null;
    target.text = null;
  }
}
