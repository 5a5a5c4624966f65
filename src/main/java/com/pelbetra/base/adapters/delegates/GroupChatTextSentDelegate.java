/*
 * Renders a text message written by the current user as a row in a group chat list. Selection,
 * inflation of the sent layout and binding follow the same flow as the received delegate. Binding
 * here sets only the time, avatar and text: there is no name, mention marker, options strip or
 * long-press handler. The avatar is always shown as present, and recycling only resets the
 * container's horizontal offset.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.AbstractChatViewHolder;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

import java.util.List;

public class GroupChatTextSentDelegate extends AbstractGroupChatDelegate {
    private Context context;
    private Community community;
    private User user;
    private AbstractGroupChatDelegate.OnChatInteraction listener;

    public GroupChatTextSentDelegate(Context context, Community community, User user, OnChatInteraction listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ChatMessage data, int position, List<ChatMessage> dataSet) {
        // Matches "text" messages whose author equals the constructor's user. Text messages from
        // anyone else fall to the received delegate.
        return "text".equals(data.getType()) && data.getUser().equals(user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_sent, parent, false);
        return new ChatTextSentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChatMessage data, final int position, RecyclerView.ViewHolder holder) {
        final ChatTextSentViewHolder view = (ChatTextSentViewHolder)holder;

        // set up views - time
        view.time.setUp(data);

        // setting up views - picture
        view.icon.setUp(data.getUser(), true);
        view.icon.setOnClickListener(v -> listener.onChatProfileClicked(data));

        // setting up views - text
        view.text.setUp(data, community.getAccentColor(), listener);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ChatTextSentViewHolder view = (ChatTextSentViewHolder)holder;
        // Undoes any horizontal slide before the holder is reused.
        view.container.setTranslationX(0);
    }

    @Override
    public void onDestroy() { }

    public class ChatTextSentViewHolder extends AbstractChatViewHolder {
        @BindView(R.id.delegate_group_chat_sent_time)           public ChatTimeView time;
        @BindView(R.id.delegate_group_chat_sent_container)      public RelativeLayout container;
        @BindView(R.id.delegate_group_chat_sent_icon)           protected ChatUserView icon;
        @BindView(R.id.delegate_group_chat_sent_text)           protected ChatMessageView text;

        ChatTextSentViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
