/*
 * Base delegate for ChatUser rows that only adds a Listener callback for selecting a conversation.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;

import com.pelbetra.base.models.ChatUser;

public abstract class AbstractConversationDelegate extends AdapterDelegate<ChatUser> {

  public interface Listener {
    void onConversationSelected(ChatUser item);
  }

  public AbstractConversationDelegate(Context context) {
    super(context);
  }

}
