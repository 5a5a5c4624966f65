/*
 * Sign-in by Facebook access token, Twitter session, or username, password and community slug. The
 * presenter reports which social options are on, and the view gets a user, a pending state or an
 * error. AccessToken here is the Facebook SDK class, not the app's model.
 */
package com.pelbetra.base.contracts;

import com.facebook.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;
import com.twitter.sdk.android.core.TwitterSession;

public interface SignInContract {
    interface View extends BaseView {
        void onSuccess(User user);
        void onPending();
        @Override
        void onError(Throwable ex);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void authenticateFacebook(AccessToken token);
        void authenticateTwitter(TwitterSession session);
        void authenticateUsername(String username, String password, String communitySlug);
        boolean withTwitter();
        boolean withFacebook();
        Community getRootCommunity();
    }
}
