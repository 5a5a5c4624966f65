/*
 * Backs the settings of a direct message chat: the presenter is attached with the chat's user ids,
 * archives the chat and toggles notifications or messaging. Both the toggle methods and their
 * callbacks carry a SettingToggleView, so each result can be tied to one control.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.ChatUser;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.SettingToggleView;

import java.util.List;

public interface DirectMessagingSettingsContract {

    interface View extends BaseView {

        void onChatLoaded(ChatUser chatUser);

        /**
         * successedTo is the state the toggle reached; onToggleError instead gets attemptedTo, the
         * state that was tried.
         */
        void onToggleSuccess(boolean successedTo, SettingToggleView toggleView);

        void onToggleError(boolean attemptedTo, SettingToggleView toggleView);

        /**
         * Archiving reports through onArchived or onArchivedFailed with its Throwable.
         */
        void onArchived();

        void onArchivedFailed(Throwable throwable);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Takes a list of user ids rather than a chat id.
         */
        void onViewAttached(View view, List<String> userIds);

        Community getCachedCommunity();

        User getCachedUser();

        void archiveChat();

        void toggleNotifications(boolean toggleTo, SettingToggleView toggleView);

        void toggleMessaging(boolean toggleTo, SettingToggleView toggleView);

    }

}
