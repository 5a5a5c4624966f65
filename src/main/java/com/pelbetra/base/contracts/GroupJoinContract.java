/*
 * Drives joining a group: the presenter gets the group id when attached, loads the user and the
 * group, and sends a join request with a bio and an application text.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface GroupJoinContract {

    interface View extends BaseView {

        void onGroupLoaded(Group group);

        void onUserLoaded(User user);

        /**
         * The result carries the group id together with the GroupJoinRequest.
         */
        void onGroupJoinRequested(String groupId, GroupJoinRequest groupJoinRequest);

    }

    interface Presenter extends LanteniaPresenter<View> {

        void onViewAttached(View view, String groupId);

        void loadUser();

        /**
         * Takes no id; the only group id in this contract comes through onViewAttached.
         */
        void loadGroup();

        void requestJoinGroup(String bio, String application);

    }

}
