/*
 * A notification settings screen: the presenter reads a boolean for each setting key and updates
 * one setting by key, and the view gets success or error with that toggle, key and selected state.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.SettingToggleView;

public interface MobileNotificationsContract {
    interface View extends BaseView {
        void updateError(SettingToggleView view, String key, boolean selected);
        void updateSuccess(SettingToggleView view, String key, boolean selected);
    }

    interface Presenter extends LanteniaPresenter<View> {
        Community getCachedCommunity();
        User getCachedUser();
        boolean getSettingsValue(String key);
        /**
         * updateNotification takes no new value, only the toggle and the key.
         */
        void updateNotification(SettingToggleView view, String key);
    }
}
