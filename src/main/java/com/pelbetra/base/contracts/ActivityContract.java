/*
 * Sets the calls between an activity screen and its presenter: the presenter fetches, marks read,
 * deletes and opens activity groups, and likes or follows from them. Every presenter method
 * returns void except the cached community getter, so results come back through the view
 * callbacks: onActivityLoaded, onUpdatedActivity or onActivityFailed for lists, and the
 * onUpdatedActivity callbacks for single groups.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.ActivityGroup;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface ActivityContract {

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Takes two id bounds and a flag for dropping data already loaded; nothing is returned
         * here.
         */
        void getActivity(String maxId, String minId, boolean clearExistingData);

        /**
         * One flag sets the read state for the whole list passed in.
         */
        void readActivities(List<ActivityGroup> activityGroups, boolean read);

        void deleteActivities(List<ActivityGroup> activityGroups);

        void performLoadProfile(ActivityGroup activityGroup);

        void performLoadPost(ActivityGroup activityGroup, boolean showKeyboard);

        void performLoadComment(ActivityGroup activityGroup, boolean showKeyboard);

        void performLoadReply(ActivityGroup activityGroup, boolean showKeyboard);

        void performFollow(String activityId, User user);

        void performLike(String activityId, Post post);

        Community getCachedCommunity();

    }

    interface View extends BaseView {

        /**
         * The isPagination flag lets the view tell a further page from a first load.
         */
        void onActivityLoaded(List<ActivityGroup> activityGroups, boolean isPagination);

        void onUpdatedActivity(List<ActivityGroup> activityGroups, boolean isPagination);

        void onActivityFailed(Throwable throwable);


        void onUpdatedActivityProfile(ActivityGroup activityGroup);

        /**
         * isRead carries the read state together with the updated group.
         */
        void onUpdatedActivityPost(ActivityGroup activityGroup, boolean isRead);

        void onUpdatedActivityComment(ActivityGroup activityGroup, boolean isRead);

        void onUpdatedActivityReply(ActivityGroup activityGroup, boolean isRead);

    }

}
