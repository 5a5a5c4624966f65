/*
 * Shows up to three action labels for one chat message: reply, report and copy text. Each label is
 * shown or hidden by one bit of optionsMask, tinted with one shared color and wired to the
 * matching listener call with the message and its list position. Every setUp call resets all three
 * labels, so a reused view carries nothing over from an earlier message.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.adapters.delegates.AbstractGroupChatDelegate;
import com.pelbetra.base.models.ChatMessage;

public class ChatOptionsView extends LinearLayout {
    @BindView(R.id.view_chat_options_reply)
    protected TextView reply;
    @BindView(R.id.view_chat_options_report)
    protected TextView report;
    @BindView(R.id.view_chat_options_copy_text)
    protected TextView copyText;

    public ChatOptionsView(Context context) {
        this(context, null);
    }

    public ChatOptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_options, this, true));
    }

    // optionsMask bits: 1 = reply, 2 = report, 4 = copy text
    public void setUp(ChatMessage chatMessage,
                      int tintColor,
                      AbstractGroupChatDelegate.OnChatInteraction listener,
                      int position,
                      int optionsMask) {
        // Each test keeps one bit and compares it with that bit. For optionsMask 5 (binary 101),
        // reply and copy text are visible and report is gone, since 5 & 2 is 0.
        reply.setVisibility((optionsMask & 1) == 1
                                    ? VISIBLE : GONE);
        reply.setTextColor(tintColor);
        // The lambdas capture this call's message and position, and each later setUp replaces
        // them. Hidden labels still get a handler.
        reply.setOnClickListener(view -> listener.onChatReplyClicked(chatMessage, position));

        report.setVisibility((optionsMask & 2) == 2
                                     ? VISIBLE : GONE);
        report.setTextColor(tintColor);
        report.setOnClickListener(view -> listener.onChatReportClicked(chatMessage, position));

        copyText.setVisibility((optionsMask & 4) == 4
                                       ? VISIBLE : GONE);
        copyText.setTextColor(tintColor);
        copyText.setOnClickListener(view -> listener.onCopyText(chatMessage, position));
    }
}
