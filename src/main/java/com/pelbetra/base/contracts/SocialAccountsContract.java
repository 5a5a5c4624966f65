/*
 * Social account editing: the presenter is attached with just the view and saves Instagram,
 * Twitter, Facebook and LinkedIn values as strings. The view gets the loaded user and a
 * save-complete call.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SocialAccountsContract {
    interface View extends BaseView {
        void onUserLoaded(User user);
        void onSaveComplete();
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view);
        void updateUser(String instagram, String twitter, String facebook, String linkedin);
    }
}
