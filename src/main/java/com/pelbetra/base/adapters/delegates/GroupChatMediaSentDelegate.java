/*
 * Renders image and video messages sent by the current user. It claims them by type and sender and
 * inflates the sent-media layout into a ChatMediaSentViewHolder. On bind it fills the time, the
 * user's icon, caption text and media, and forwards taps on the icon and the media to the shared
 * chat listener. Unlike the received counterpart it has no name, mention or options views and no
 * long-press handling. Recycling only resets the container's horizontal offset.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.models.ChatMessage;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.views.AbstractChatViewHolder;
import com.pelbetra.base.views.ChatMediaView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

import java.util.List;

public class GroupChatMediaSentDelegate extends AbstractGroupChatDelegate {
    private AbstractGroupChatDelegate.OnChatInteraction listener;
    private Community community;
    private Context context;
    /**
     * This is the current user; a message's sender must equal it for the message to be claimed
     * here.
     */
    private User user;

    public GroupChatMediaSentDelegate(Context context, Community community, User user, AbstractGroupChatDelegate.OnChatInteraction listener) {
        super(context);

        this.context = context;
        this.community = community;
        this.user = user;
        this.listener = listener;
    }

    @Override
    public boolean isDelegateForItem(ChatMessage chatMessage, int position, @NonNull List<ChatMessage> list) {
        // This relies on User.equals, so which senders count as the current user depends on that
        // method.
        return ("image".equals(chatMessage.getType()) || "video".equals(chatMessage.getType())) && chatMessage.getUser().equals(this.user);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_media_sent, parent, false);
        return new ChatMediaSentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatMessage chatMessage, int position, @NonNull RecyclerView.ViewHolder holder) {
        ChatMediaSentViewHolder chatMediaSentViewHolder = (ChatMediaSentViewHolder) holder;

        chatMediaSentViewHolder.time.setUp(chatMessage);
        // Presence is passed as true without any presence lookup, because every message claimed
        // here is from the current user.
        chatMediaSentViewHolder.icon.setUp(chatMessage.getUser(), true);
        chatMediaSentViewHolder.icon.setOnClickListener(view -> listener.onChatProfileClicked(chatMessage));
        // Unlike the received delegate, no long-press handler is passed to the text view.
        chatMediaSentViewHolder.text.setUp(chatMessage, community.getAccentColor(), listener);
        // The SENT state, together with the caption view's Paint, is what distinguishes this media
        // setup from the received one.
        chatMediaSentViewHolder.media.setUp(chatMessage, ChatMediaView.State.SENT, chatMediaSentViewHolder.text.getPaint());
        chatMediaSentViewHolder.media.setOnClickListener(view -> listener.onChatMediaClicked(chatMessage));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ChatMediaSentViewHolder chatMediaSentViewHolder = (ChatMediaSentViewHolder) holder;

        // Resets any horizontal offset on the container so a reused holder starts unshifted; this
        // layout has no options bar to hide.
        chatMediaSentViewHolder.container.setTranslationX(0f);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * This is an inner class returning its container from getContainer, the method declared by
     * AbstractChatViewHolder.
     */
    public class ChatMediaSentViewHolder extends AbstractChatViewHolder {
        @BindView(R.id.delegate_group_chat_media_sent_time)
        public ChatTimeView time;
        @BindView(R.id.delegate_group_chat_media_sent_container)
        public RelativeLayout container;
        @BindView(R.id.delegate_group_chat_media_sent_icon)
        protected ChatUserView icon;
        @BindView(R.id.delegate_group_chat_media_sent_media)
        protected ChatMediaView media;
        @BindView(R.id.delegate_group_chat_media_sent_text)
        protected ChatMessageView text;

        ChatMediaSentViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
