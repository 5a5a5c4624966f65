/*
 * A slide-out menu: the presenter, attached with a journey string, loads the user, community,
 * groups and custom menu items, and the view draws each one. URLs go to the view with a flag for
 * whether a token is added.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.MenuItem;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface SlideMenuContract {
    interface View extends BaseView {
        void drawUser(User user);
        void drawCommunity(Community community);
        void drawGroups(List<Group> groups);
        void drawCustomMenuItems(Community community, List<MenuItem> menuItems);
        void onUrl(String url, boolean withToken);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, String journey);
        User getCachedUser();
        void getUser();
        /**
         * Control center visibility comes back as an int rather than a boolean.
         */
        int getControlCenterVisibility();
        void getCommunity();
        void getGroups();
        void getMenuItems();
        void openRouteWithToken(String url);
        Community getCachedCommunity();
    }
}
