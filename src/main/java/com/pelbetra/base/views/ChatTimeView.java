/*
 * Shows a chat message's creation time as a short, locale-formatted time of day with no date part.
 * The formatter is built once per view in the constructor, using the default locale at that
 * moment, and every setUp call reuses it.
 */
package com.pelbetra.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatMessage;

import java.text.DateFormat;
import java.util.Locale;

public class ChatTimeView extends RelativeLayout {
    @BindView(R.id.view_chat_time_text)
    protected TextView time;
    private DateFormat dateFormat;

    public ChatTimeView(Context context) {
        this(context, null);
    }

    public ChatTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_chat_time, this, true));

        dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
    }

    public void setUp(ChatMessage chatMessage) {
        // For a message created at 14:05 under a US English default locale, the short style gives
        // something like 2:05 PM.
        time.setText(dateFormat.format(chatMessage.getCreatedAt().toDate()));
    }
}
