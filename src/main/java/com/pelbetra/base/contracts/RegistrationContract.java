/*
 * Registration built on the onboarding session contract: the presenter takes an access token and a
 * target community, fetches Facebook or Twitter profile details and checks emails as a Flowable of
 * Available.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.FBTokenWrapper;
import com.pelbetra.base.models.TTTokenWrapper;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import io.reactivex.Flowable;

public interface RegistrationContract {
    interface View extends BaseView, OnboardingSessionContract.View {
        /**
         * This onSuccess takes a flag, while the inherited session onSuccess takes none, so
         * implementers must provide both.
         */
        void onSuccess(boolean hasMobileAccess);
        /**
         * Social details come back as first name, last name and email strings.
         */
        void onSocialDetailsLoaded(String firstName, String lastName, String email);
    }

    interface Presenter extends LanteniaPresenter<View>, OnboardingSessionContract.Presenter {
        Community getRootCommunity();
        void setAccessToken(AccessToken token);
        void setTargetCommunity(Community community);
        void getFacebookDetails(FBTokenWrapper accessToken);
        void getTwitterDetails(TTTokenWrapper accessToken);
        Flowable<Available> validateEmail(String email);
    }
}
