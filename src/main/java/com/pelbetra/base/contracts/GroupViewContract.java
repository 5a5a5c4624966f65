/*
 * A group page: the presenter is attached with a group id, loads the group and its join request,
 * and exposes the cached user, community and group and an UploadManager to the view.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.network.UploadManager;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface GroupViewContract {
    interface View extends BaseView {
        void onGroupLoaded(Group group);
        /**
         * The join request result arrives as a Group, not as a separate request model.
         */
        void onGroupJoinRequestLoaded(Group group);
        void onPermissionSetChanged();
    }

    interface Presenter extends LanteniaPresenter<View> {
        User getCachedUser();
        Community getCachedCommunity();
        Group getCachedGroup();
        UploadManager getUploadManager();
        void onViewAttached(View view, String groupId);
        void loadGroup();
        void loadGroupJoinRequest();
        String getGroupId();
    }
}
