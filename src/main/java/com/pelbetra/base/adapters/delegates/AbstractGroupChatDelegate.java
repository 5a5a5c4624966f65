/*
 * Base delegate for ChatMessage rows that declares the callbacks a chat row raises.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;

import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.views.LinkedTextView;

public abstract class AbstractGroupChatDelegate extends AdapterDelegate<ChatMessage> {

  public AbstractGroupChatDelegate(Context context) {
    super(context);
  }

  /**
   * Report, reply, copy and options calls carry the adapter position; URL clicks come either as a
   * plain string or as the tapped span with its UrlMeta.
   */
  public interface OnChatInteraction {
    void onChatMediaClicked(ChatMessage item);
    void onChatReportClicked(ChatMessage item, int position);
    void onChatProfileClicked(ChatMessage item);
    void onChatUrlClicked(String item);
    void onChatUrlClicked(LinkedTextView.ClickableUrlSpan span, UrlMeta meta);
    void onChatReplyClicked(ChatMessage item, int position);
    void onCopyText(ChatMessage item, int position);
    void showingOptionsFor(int position);
  }

}
