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
         * @param isLive If enterChat entered from an active chat
         */
        void enterChat(boolean isLive);


        /**
         * Leave the chat.
         */
        void leaveChat(boolean isLive);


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
         * @param chatKey id to entry into the global chat history
         */
        void loadHistory(String chatKey);


        /**
         * Loads chats into the client
         *
         * @param clear if the loaded chats are cleared first
         */
        void feedChats(boolean clear);


        /**
         * Loads more chats
         */
        void loadMoreChats(boolean loadMore);


        /**
         * Reports a chat message
         *
         * @param chat   chat to report
         * @param reason why the chat was reported
         */
        void reportChat(ChatMessage chat, int reason);


        /**
         * Sends the message to the chat.
         *
         * @param message raw message to send
         * @param id      id if applicable
         * @param file    is applicable
         */
        void sendChat(String message, String id, File file);

    }

}
