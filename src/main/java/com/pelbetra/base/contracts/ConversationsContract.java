package com.pelbetra.base.contracts;

import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

/**
 * Contract of the direct-message conversation list.
 */
public interface ConversationsContract {

    interface View extends BaseView {

        /**
         * Called with the next page of conversations.
         *
         * @param chatUsers the page, in list order
         */
        void onConversationsLoaded(List<ChatUser> chatUsers);

        /**
         * Called when a conversation was created or changed (e.g. a new message arrived).
         */
        void onConversationUpdated(ChatUser chatUser);

        /**
         * Called when the conversation was archived on the server.
         */
        void onConversationArchived(ChatUser chatUser);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Loads the next page of conversations, unless the last page was empty.
         */
        void loadConversations();

        /**
         * Archives the conversation so it leaves the list.
         */
        void archiveConversation(ChatUser chatUser);

        /**
         * Starts over from the first page.
         */
        void reload();

        User getCachedUser();

        Community getCachedCommunity();

    }

}
