package com.pelbetra.base.contracts;

import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

/**
 * Contracts for direct messaging.
 */
public interface DirectMessagingContract {

    /**
     * Direct messaging view.
     */
    interface View extends BaseView, ChatClientContract.View {

        /**
         * Called when the chat user is loaded
         *
         * @param chatUser chat user of the current chat
         */
        void onChatUserLoaded(ChatUser chatUser);

        /**
         * Called when the chat is archived
         */
        void onChatUserArchived();

    }

    /**
     * Direct messaging presenter.
     */
    interface Presenter extends LanteniaPresenter<View>, ChatClientContract.Client {

        /**
         * Called when a view is attached to this presenter.
         *
         * @param view    view attached to this presenter
         * @param userIds ids of the users in the chat
         */
        void onViewAttached(View view, List<String> userIds);


        /**
         * Called when a view is attached to this presenter.
         *
         * @param view   view attached to this presenter
         * @param chatId id of the chat to load
         */
        void onViewAttached(View view, String chatId);


        /**
         * Resets the unread count
         */
        void resetCount();


        /**
         * Gets the upload manager
         *
         * @return instance of {@link UploadManager}
         */
        UploadManager getUploadManager();


        /**
         * Gets the cached logged in user.
         *
         * @return the logged in user if any
         */
        User getCachedUser();


        /**
         * Gets the cached community.
         *
         * @return the current community
         */
        Community getCachedCommunity();


        /**
         * @param reset If paging starts again from the newest chats.
         */
        @Override
        void loadMoreChats(boolean reset);

    }

}
