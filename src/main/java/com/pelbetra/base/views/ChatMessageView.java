/*
 * Shows one chat message's text, styled with a link color, plus a URL preview for the same
 * message, and hides itself when the message body is empty. setUp must run before any link tap,
 * because it stores the interaction listener that both url callbacks forward to. Taps on a mention
 * skip that field and go straight to the listener passed into setUp, as a reply request.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.AbstractGroupChatDelegate;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.UrlMeta;
import com.pelbetra.base.utils.TextUtils;

public class ChatMessageView extends RelativeLayout implements LinkedTextView.OnWebUrlsListener {
    @BindView(R.id.view_chat_text_text)
    protected LinkedTextView text;
    @BindView(R.id.view_chat_url_view)
    protected UrlView urlView;

    private AbstractGroupChatDelegate.OnChatInteraction listener;

    public ChatMessageView(Context context) {
        this(context, null);
    }

    public ChatMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, inflate returns this view itself, so the bound fields are looked
        // up among the children just added to it.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_text, this, true));
    }

    public void setUp(ChatMessage message, int linkColor, AbstractGroupChatDelegate.OnChatInteraction listener) {
        setUp(message, linkColor, listener, null);
    }

    public void setUp(ChatMessage message, int linkColor, AbstractGroupChatDelegate.OnChatInteraction listener,
                      View.OnLongClickListener longClickListener) {
        this.listener = listener;

        text.setOnLongClickListener(longClickListener);
        // The lambda uses the listener argument, not the field. It passes -1 as the position,
        // since setUp is given no list position.
        text.setOnMentionListener(text -> listener.onChatReplyClicked(message, -1));
        text.setOnUrlListener(this);
        text.setTextStyledForChat(message, linkColor);
        urlView.useUrlClickListener(true);
        urlView.setChat(message);
        setVisibility(TextUtils.isEmpty(message.getBody()) ? GONE : VISIBLE);
    }

    /**
     * Returns the text view's paint with its text size set to the view's current size, so
     * measurements made with it match how this view draws text.
     */
    public TextPaint getPaint() {
        TextPaint paint = text.getPaint();
        paint.setTextSize(text.getTextSize());
        return paint;
    }

    @Override
    public void url(LinkedTextView.ClickableUrlSpan span, UrlMeta meta) {
        listener.onChatUrlClicked(span, meta);
    }

    @Override
    public void url(String url) {
        listener.onChatUrlClicked(url);
    }
}
