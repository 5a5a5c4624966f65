/*
 * Declares the contract between a user's about screen and its presenter. The presenter is attached
 * with a user id. Its results return through three View callbacks: one for the user, one for
 * groups and one for custom fields.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;
import java.util.Map;

public interface UserAboutContract {

    interface View extends BaseView {

        /**
         * Field definitions arrive in the same call as a string-to-string map of data, so the view
         * gets both together.
         */
        void onCustomFieldsLoaded(List<CustomField> customFields, Map<String, String> customData);
        /**
         * hasMore is a boxed Boolean, so an implementer has to allow for null as well as true and
         * false.
         */
        void onGroupsLoaded(List<Group> groups, Boolean hasMore);
        void onUserLoaded(User user);
    }

    interface Presenter extends LanteniaPresenter<View> {

        void onViewAttached(View view, String userID);
        Community getCurrentCommunity();
    }


   }
