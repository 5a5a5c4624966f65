/*
 * Declares the profile screen's view callbacks and a presenter that loads, follows, blocks and
 * subscribes to a user. The presenter is attached with a user id, and results return through
 * onUserLoaded, onFollowed and onSubscribeToNotifications.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface UserContract {

    interface View extends BaseView {
        void onUserLoaded(User user);
        void onFollowed(User user);
        /**
         * Reports only whether the subscription request succeeded.
         */
        void onSubscribeToNotifications(boolean success);
    }

    interface Presenter extends LanteniaPresenter<View>{
        void onViewAttached(View view, String userId);
        void loadUser();
        void followUser();
        void subscribeToUserNotifications();
        void blockUser(User user);
        void unblockUser(User user);
        Community getCommunity();
        User getCachedUser();
    }
}
