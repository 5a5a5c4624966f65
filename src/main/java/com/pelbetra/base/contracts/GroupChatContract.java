/*
 * Builds group chat from the shared group contract and the chat client contract; the view also
 * takes the member and message count pill.
 */
package com.pelbetra.base.contracts;

public interface GroupChatContract {

    interface View extends GroupContract.BaseGroupView, ChatClientContract.View, ChatClientContract.ViewPill {

        void onChatRoomLoaded();

    }

    interface Presenter extends GroupContract.BaseGroupPresenter<View>, ChatClientContract.Client {

        /**
         * Takes a chat room id with the view, while connectToChatRoom takes a group id.
         */
        void onViewAttached(View view, String chatRoomId);

        void connectToChatRoom(String groupId);

    }

}
