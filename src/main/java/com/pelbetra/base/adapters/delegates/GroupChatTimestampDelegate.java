/*
 * Renders separator rows for chat items of type "timestamp", showing the item's creation time
 * between bullet marks. The constructor builds one DateFormat, with a medium date and a short time
 * in the default locale, and reuses it for every bind. The holder keeps no per-item state, so
 * recycling has nothing to reset.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatMessage;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

public class GroupChatTimestampDelegate extends AbstractGroupChatDelegate {
    private Context context;
    private DateFormat dateFormat;

    public GroupChatTimestampDelegate(Context context) {
        super(context);

        this.context = context;
        // The locale is read once here, so a later change of the default locale does not affect
        // this instance.
        dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
    }

    @Override
    public boolean isDelegateForItem(ChatMessage data, int position, List<ChatMessage> dataSet) {
        return "timestamp".equals(data.getType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_timestamp, parent, false);
        return new ChatTimestampViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChatMessage data, final int position, RecyclerView.ViewHolder holder) {
        ChatTimestampViewHolder view = (ChatTimestampViewHolder)holder;
        // The creation time is converted to a Date and formatted, then wrapped as three bullets, a
        // space, the date text, a space and three bullets.
        String timestamp = "\u2022\u2022\u2022 " + dateFormat.format(data.getCreatedAt().toDate()) + " \u2022\u2022\u2022";
        view.timestampTextView.setText(timestamp);
    }

    @Override
    public void onDestroy() { }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) { }

    protected class ChatTimestampViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delegate_group_chat_timestamp_text)  TextView timestampTextView;

        ChatTimestampViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
