/*
 * A group settings screen: its presenter, attached with a group id, loads the group and the member
 * record, saves bio and toggle changes and can leave the group. The view gets one callback for
 * each of these outcomes.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.SettingToggleView;

public interface GroupSettingsContract {
    interface View extends BaseView {
        void onGroupLoaded(Group group);
        void onGroupUserLoaded(GroupUser user);
        void onUserSaved();
        /**
         * Both toggle callbacks return the SettingToggleView given to the matching presenter
         * setter, with the requested checked state, so one view can serve several toggles.
         */
        void onToggleSuccess(boolean checked, SettingToggleView view);
        void onToggleError(boolean checked, SettingToggleView view, Throwable throwable);
        void onGroupLeave();
    }
    /**
     * The presenter is typed to this View through LanteniaPresenter, so it cannot be attached to
     * another screen's view.
     */
    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, String groupId);
        void loadGroupUser();
        void loadGroup();
        void updateBio(String biography);
        void setAddToHome(boolean addToHome, SettingToggleView view);
        void setSubscribe(boolean subscribe, SettingToggleView view);
        void setProfileVisible(boolean visible, SettingToggleView view);
        void leaveGroup();
        void saveUser();
        Community getCommunity();
    }
}
