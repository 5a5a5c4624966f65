/*
 * Defines how an account picker sheet loads users and hands them to its view as user and community
 * pairs.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.Pair;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface AccountPickerSheetContract {

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Returns nothing; any result has to reach the view through displayPairs.
         */
        void getUsers();

        void setCurrentUser(User user);

        Community getRootCommunity();

        Community getCommunity();

    }

    interface View extends BaseView {

        /**
         * Each Pair couples a User with a Community, in the order given by the type parameters.
         */
        void displayPairs(List<Pair<User, Community>> data);

    }

}
