/*
 * Renders a text chat message sent by another user as one row type in a group chat list.
 * isDelegateForItem picks the message, onCreateViewHolder inflates the received row layout, and
 * onBindViewHolder fills the row from the message, the community accent color and the listener:
 * time, avatar with presence, name, text, mention marker and options strip. A long press on the
 * row toggles the options strip and reports the row position to the listener. onViewRecycled
 * resets the slide offset and hides the options, so a reused row does not carry over the previous
 * message's state.
 */
package com.pelbetra.base.adapters.delegates;

import android.content.Context;
import android.view.HapticFeedbackConstants;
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
import com.pelbetra.base.utils.realtime.PresenceClient;
import com.pelbetra.base.views.AbstractChatViewHolder;
import com.pelbetra.base.views.ChatMentionView;
import com.pelbetra.base.views.ChatMessageView;
import com.pelbetra.base.views.ChatNameView;
import com.pelbetra.base.views.ChatOptionsView;
import com.pelbetra.base.views.ChatTimeView;
import com.pelbetra.base.views.ChatUserView;

import java.util.List;

public class GroupChatTextReceivedDelegate extends AbstractGroupChatDelegate {
    private Context context;
    private Community community;
    private User user;
    private PresenceClient presence;
    private AbstractGroupChatDelegate.OnChatInteraction listener;
    /**
     * Passed unchanged to the options view on every bind.
     */
    private int optionsFlags;

    public GroupChatTextReceivedDelegate(Context context, Community community, User user, PresenceClient presence, OnChatInteraction listener, int optionsFlags) {
        super(context);

        this.context = context;
        this.community = community;
        this.user = user;
        this.presence = presence;
        this.listener = listener;
        this.optionsFlags = optionsFlags;
    }

    @Override
    public boolean isDelegateForItem(ChatMessage data, int position, List<ChatMessage> dataSet) {
        // Chosen for messages of type "text" whose author does not equal the user given to the
        // constructor. The sent delegate checks the same type with the opposite user test, so each
        // text message goes to one of the two.
        return "text".equals(data.getType()) && !data.getUser().equals(user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.delegate_group_chat_received, parent, false);
        return new ChatTextReceivedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChatMessage data, final int position, RecyclerView.ViewHolder holder) {
        final ChatTextReceivedViewHolder view = (ChatTextReceivedViewHolder)holder;

        // The row container and the message text view share this handler, so a long press on
        // either toggles the options. Each press flips the visibility: VISIBLE becomes GONE, and
        // anything else becomes VISIBLE.
        View.OnLongClickListener onLongClickRow = v -> {
            boolean isVisible = view.options.getVisibility() == View.VISIBLE;
            view.options.setVisibility( isVisible ? View.GONE : View.VISIBLE );

            // haptic feedback
            view.options.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

            // tell the listener which row shows its options
            listener.showingOptionsFor(position);

            // Returning false leaves the long press unconsumed.
            return false;
        };

        // set long click listener on row
        view.getContainer().setOnLongClickListener( onLongClickRow );

        // set up views - time
        view.time.setUp(data);

        // setting up views - picture
        view.icon.setUp(data.getUser(), presence.isPresent(data.getUser().getId()));
        // The listener receives the whole message, not just its author.
        view.icon.setOnClickListener(v -> listener.onChatProfileClicked(data));

        // setting up views - username
        view.name.setUp(data.getUser());

        // setting up views - text
        view.text.setUp(data, community.getAccentColor(), listener, onLongClickRow);

        // setting up views - mentioned
        view.mention.setUp(data.isMentioned(user.getId()), community.getAccentColor());

        // setting up views - options
        view.options.setUp(data, community.getAccentColor(), listener, position, optionsFlags);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ChatTextReceivedViewHolder view = (ChatTextReceivedViewHolder)holder;
        // Clears any horizontal slide left on the container and collapses the options, because the
        // holder may next show a different message.
        view.container.setTranslationX(0);
        view.options.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() { }

    /**
     * Holds the row's views, filled by ButterKnife.bind from the inflated layout. getContainer
     * exposes the row container to code that works through AbstractChatViewHolder.
     */
    public class ChatTextReceivedViewHolder extends AbstractChatViewHolder {
        @BindView(R.id.delegate_group_chat_received_time)           public ChatTimeView time;
        @BindView(R.id.delegate_group_chat_received_container)      public RelativeLayout container;
        @BindView(R.id.delegate_group_chat_received_icon)           protected ChatUserView icon;
        @BindView(R.id.delegate_group_chat_received_username)       protected ChatNameView name;
        @BindView(R.id.delegate_group_chat_received_text)           protected ChatMessageView text;
        @BindView(R.id.delegate_group_chat_received_mention)        protected ChatMentionView mention;
        @BindView(R.id.delegate_group_chat_received_options)        protected ChatOptionsView options;

        ChatTextReceivedViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        @Override
        public RelativeLayout getContainer() {
            return container;
        }
    }
}
