/*
 * Renders image and video messages from anyone other than the current user. Bind fills the time,
 * the sender icon with presence from the PresenceClient, name, caption text, media, mention marker
 * and options bar, with accent-colored parts using the community's color. One long-press handler
 * toggles the options bar and reports the position to the listener. That handler is attached to
 * the container and also passed to the text view. Recycling resets the container's horizontal
 * offset and hides the options, so a reused holder starts clean.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.HapticFeedbackConstants;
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
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.AbstractChatViewHolder;
import com.pelbetra.base.views.ChatMediaView;
import com.pelbetra.base.views.ChatMentionView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatNameView;
import com.pelbetra.base.views.ChatOptionsView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

import java.util.List;

public class GroupChatMediaReceivedDelegate extends AbstractGroupChatDelegate {
    private AbstractGroupChatDelegate.OnChatInteraction listener;
    private Community community;
    private Context context;
    private User user;
    private PresenceClient presence;
    /**
     * These flags are passed unchanged to the options bar on each bind; this class never reads
     * them itself.
     */
    private int optionsFlags;

    public GroupChatMediaReceivedDelegate(Context context, Community community, User user, PresenceClient presence, AbstractGroupChatDelegate.OnChatInteraction listener, int optionsFlags) {
        super(context);

        this.context = context;
        this.community = community;
        this.user = user;
        this.presence = presence;
        this.listener = listener;
        this.optionsFlags = optionsFlags;
    }

    @Override
    public boolean isDelegateForItem(ChatMessage chatMessage, int position, @NonNull List<ChatMessage> list) {
        // A message is claimed here when its type is "image" or "video" and its sender does not
        // equal the current user. GroupChatMediaSentDelegate uses the same type test with the
        // opposite sender test. With the same user, each media message therefore matches exactly
        // one of the two.
        return ("image".equals(chatMessage.getType()) || "video".equals(chatMessage.getType())) && !chatMessage.getUser().equals(this.user);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_media_received, parent, false);
        return new ChatMediaReceivedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatMessage chatMessage, int position, @NonNull RecyclerView.ViewHolder holder) {
        ChatMediaReceivedViewHolder chatMediaReceivedViewHolder = (ChatMediaReceivedViewHolder) holder;

        // The handler flips the options bar: GONE becomes VISIBLE and VISIBLE becomes GONE, while
        // INVISIBLE also becomes VISIBLE. It reports the position captured at this bind. Returning
        // false leaves the long press unconsumed.
        View.OnLongClickListener onLongClickListener = view -> {
            chatMediaReceivedViewHolder.options.setVisibility(chatMediaReceivedViewHolder.options.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            chatMediaReceivedViewHolder.options.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            listener.showingOptionsFor(position);
            return false;
        };

        chatMediaReceivedViewHolder.getContainer().setOnLongClickListener(onLongClickListener);

        chatMediaReceivedViewHolder.time.setUp(chatMessage);
        // Presence is looked up by the sender's ID once per bind and is not refreshed until the
        // row is bound again.
        chatMediaReceivedViewHolder.icon.setUp(chatMessage.getUser(), presence.isPresent(chatMessage.getUser().getId()));
        chatMediaReceivedViewHolder.icon.setOnClickListener(view -> listener.onChatProfileClicked(chatMessage));
        chatMediaReceivedViewHolder.name.setUp(chatMessage.getUser());
        chatMediaReceivedViewHolder.text.setUp(chatMessage, community.getAccentColor(), listener, onLongClickListener);
        // The media view receives the RECEIVED state and the caption view's Paint; the sent
        // delegate passes SENT in this call.
        chatMediaReceivedViewHolder.media.setUp(chatMessage, ChatMediaView.State.RECEIVED, chatMediaReceivedViewHolder.text.getPaint());
        chatMediaReceivedViewHolder.media.setOnClickListener(view -> listener.onChatMediaClicked(chatMessage));
        // The mention marker depends on whether the message mentions the current user's ID.
        chatMediaReceivedViewHolder.mention.setUp(chatMessage.isMentioned(user.getId()), community.getAccentColor());
        chatMediaReceivedViewHolder.options.setUp(chatMessage, community.getAccentColor(), listener, position, optionsFlags);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ChatMediaReceivedViewHolder chatMediaSentViewHolder = (ChatMediaReceivedViewHolder) holder;

        // Clears any horizontal offset and hides options opened by a long press, so the next
        // message bound to this holder inherits neither.
        chatMediaSentViewHolder.container.setTranslationX(0f);
        chatMediaSentViewHolder.options.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * This is an inner class exposing its container through getContainer, which the long-press
     * setup in bind uses.
     */
    public class ChatMediaReceivedViewHolder extends AbstractChatViewHolder {
        @BindView(R.id.delegate_group_chat_media_received_time)
        public ChatTimeView time;
        @BindView(R.id.delegate_group_chat_media_received_container)
        public RelativeLayout container;
        @BindView(R.id.delegate_group_chat_media_received_icon)
        protected ChatUserView icon;
        @BindView(R.id.delegate_group_chat_media_received_username)
        protected ChatNameView name;
        @BindView(R.id.delegate_group_chat_media_received_media)
        protected ChatMediaView media;
        @BindView(R.id.delegate_group_chat_media_received_text)
        protected ChatMessageView text;
        @BindView(R.id.delegate_group_chat_media_received_mention)
        protected ChatMentionView mention;
        @BindView(R.id.delegate_group_chat_media_received_options)
        protected ChatOptionsView options;

        ChatMediaReceivedViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
