/*
 * Holds base interfaces shared by group screens: a view that takes a loaded Group and a presenter
 * giving the cached community and user.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface GroupContract {

    interface BaseGroupView extends BaseView {

        void onGroupLoaded(Group group);

    }

    /**
     * Generic over any BaseView, so the group feed and group chat presenters each bind their own
     * view type.
     */
    interface BaseGroupPresenter<T extends BaseView> extends LanteniaPresenter<T> {

        Community getCachedCommunity();

        User getCachedUser();

    }

}
