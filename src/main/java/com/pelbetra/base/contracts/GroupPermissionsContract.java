/*
 * A group permissions screen, whose presenter is attached with a group id and can load that group
 * or return a cached Community, and whose view receives the loaded Group.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface GroupPermissionsContract {
    interface View extends BaseView {
        void onGroupLoaded(Group group);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, String groupId);
        void loadGroup();
        Community getCachedCommunity();
    }
}
