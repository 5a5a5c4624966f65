package com.pelbetra.base.contracts;

import com.pelbetra.base.models.ChatMessage;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Base chat contracts.
 */
public interface ChatClientContract {

    /**
     * Base chat view, extended by {@link DirectMessagingContract.View}
     * and {@link GroupChatContract.View}.
     */
    interface View {

        /**
         * Called when a previous page of chats is loaded
         */
        void onOldChatsLoaded(List<ChatMessage> messages);

        /**
         * Called when the messages are reloaded
         */
        void onNewChatsLoaded(Collection<ChatMessage> messages);

        /**
         * Called when a new chat is pushed down by the chat
         */
        void onNewChat(ChatMessage message);

        /**
         * Called when the presence in the chat changes.
         */
        void onPresenceChanged();

        /**
         * Called when a chat is removed.
         */
        void onRemovedChat(ChatMessage message);

        /**
         * Called when a chat is updated
         */
        void onUpdatedChat(ChatMessage message);

        /**
         * Called when the chat fails due to some error
         */
        void onError(Throwable error);

        /**
         * Called when a chat is reported
         */
        void onChatReported(ChatMessage message, int reason);

        /**
         * Called when the connection is established or lost
         */
        void onConnectionChanged(boolean isConnected);

        /**
         * Used to dispatch analytics.
         */
        void logEvent(String event, Map<String, Object> data);

    }


    /**
     * View showing the member and message counts of a chat
     */
    interface ViewPill {

        /**
         * Called when the chat has more or less members
         */
        void onPillChangedMembers(int count);

        /**
         * Called when the chat has more or less messages
         */
        void onPillChangedMessages(int count);

    }


    /**
     * Base chat client
     */
    interface Client {

        /**
         * Enters the chat.
         *
         * @param wantsPresence If the user also enters the channel's presence
         */
        void enterChat(boolean wantsPresence);


        /**
         * Leave the chat.
         */
        void leaveChat(boolean wantsPresence);


        /**
         * Listens for new chat messages that have been posted
         */
        void listenForNewChats();


        /**
         * Listens for presence changes
         */
        void listenForPresence();


        /**
         * Loads history of chat
         *
         * @param minId id of the chat after which the history is loaded
         */
        void loadHistory(String minId);


        /**
         * Loads chats into the client
         *
         * @param allowed if queued chats are passed on to the view
         */
        void feedChats(boolean allowed);


        /**
         * Loads more chats
         */
        void loadMoreChats(boolean reset);


        /**
         * Reports a chat message
         *
         * @param chat   chat to report
         * @param position position of the chat, handed back with the result
         */
        void reportChat(ChatMessage chat, int position);


        /**
         * Sends the message to the chat.
         *
         * @param body   raw message to send
         * @param gifUrl gif url if applicable
         * @param file   file if applicable
         */
        void sendChat(String body, String gifUrl, File file);

    }

}
