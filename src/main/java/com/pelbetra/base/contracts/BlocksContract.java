/*
 * Backs a blocked users list that pages users in and unblocks them one at a time.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface BlocksContract {

    interface View extends BaseView {

        /**
         * canLoadMore tells the view whether another loadMore call can bring further users.
         */
        void onLoaded(List<User> users, boolean canLoadMore);

        void onUnblocked(User user);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * The refresh flag chooses between starting again and continuing.
         */
        void loadMore(boolean refresh);

        Community getCachedCommunity();

        void unblock(User user);

    }

}
