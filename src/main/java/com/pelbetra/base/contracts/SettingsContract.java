/*
 * The account settings screen: the presenter resets the password, changes the email, links or
 * unlinks provider accounts, exports data and fetches URL tokens, and the view reports the
 * results. Presenter is declared before View, which Java allows inside an interface.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SettingsContract {
    interface Presenter extends LanteniaPresenter<View> {
        void resetPassword(String email);
        void updateEmail(String newEmail);
        void createProviderAccount(String providerType, String token, String tokenSecret, String deviceToken);
        void deleteProviderAccount(String providerType);
        String getDebugInfo();
        void exportData();
        void getTokenForURL(String url);
        Community getCommunity();
    }
    interface View extends BaseView {
        /**
         * Success and error messages are passed as int values, not as text.
         */
        void onSuccess(int message);
        void onError(int message);
        void openExternalURL(String url, String provider);
        void onSocialVisibilityLoaded(boolean visible, boolean isSubscribed);
        void onUserLoaded(User user);
    }
}
