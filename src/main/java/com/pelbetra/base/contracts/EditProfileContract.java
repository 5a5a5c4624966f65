/*
 * Serves a profile editor: the presenter updates names and custom fields, profile and cover
 * pictures, group visibility and the community, and the view is told of each outcome.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.BaseView;
import com.pelbetra.base.views.SettingToggleView;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface EditProfileContract {

    interface View extends BaseView {

        void onCustomFieldsLoaded(List<CustomField> customFields, Map<String, String> values);

        void onCustomFieldsChanged();

        void onSaveComplete();

        void onCommunityReloaded();

        /**
         * canLoadMore is a boxed Boolean, so it can be null as well as true or false.
         */
        void onGroupsLoaded(List<Map<String, String>> groups, Boolean canLoadMore);

        void onUserLoaded(User user);

        void onLoadComplete();

        /**
         * Receives the updated User, so the view can redraw from it.
         */
        void onProfilePictureUpdated(User user);

        void onCoverPictureUpdated(User user);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Names come as separate Strings, while custom fields use the list of String key and
         * untyped value pairs.
         */
        void updateUser(String firstName, String lastName, List<Pair<String, Object>> data);

        void updateProfilePicture(File image);

        void updateCoverPicture(File image);

        void reloadCommunity();

        /**
         * isVisible is a boxed Boolean and may be null; the SettingToggleView travels with it.
         */
        void updateGroupUserVisibility(String groupId, Boolean isVisible, SettingToggleView settingToggleView);

        /**
         * Named getCurrentCommunity here, unlike the getCachedCommunity of several other
         * contracts.
         */
        Community getCurrentCommunity();
    }

}
