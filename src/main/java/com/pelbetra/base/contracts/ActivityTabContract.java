/*
 * Lets an activity tab read the cached user and community, clear notification counts for a named
 * section, and receive new counts through onCountUpdated.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface ActivityTabContract {

    interface Presenter extends LanteniaPresenter<View> {

        User getCachedUser();

        Community getCachedCommunity();

        /**
         * The section is a plain String, so callers must pass a name the presenter recognises.
         */
        void resetNotificationCounts(String section);

    }

    interface View extends BaseView {

        void onCountUpdated(NotificationCounts notificationCounts);

    }

}
