/*
 * Lets a picker sheet search users by a text filter. Matches return to the view as a list through
 * onSearchLoaded. The presenter also exposes a cached community and a cached user.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.List;

public interface UserPickerSheetContract {

    interface View extends BaseView {
        void onSearchLoaded(List<User> foundUsers);
    }

    interface Presenter extends LanteniaPresenter<View> {

        void search(String filter);

        Community getCachedCommunity();

        User getCachedUser();
    }
}
