/*
 * Shows a follow sheet: the presenter is attached with a type and an id, pages users with loadMore
 * and changes follow state for one user.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface FollowSheetContract {

    interface View extends BaseView {

        void onLoaded(List<User> users);

        void onUserLoaded(User user);

        void onUserChanged(User user);

    }

    interface Presenter extends LanteniaPresenter<View> {

        void loadMore();

        void followChange(User user);

        /**
         * type and id are plain Strings; loadMore takes no arguments, so the list depends on
         * these.
         */
        void onViewAttached(View view, String type, String id);

        Community getCommunity();

    }

}
