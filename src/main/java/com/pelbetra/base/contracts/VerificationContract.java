/*
 * Declares an email verification step that extends the onboarding session contract on both the
 * view and presenter sides. The presenter confirms a pending user by email, resends the email,
 * listens for confirmation, and takes a target community and an access token. The view hears of
 * email errors, invalid confirmations and resent emails.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Preuser;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface VerificationContract {

    interface View extends BaseView, OnboardingSessionContract.View {

        void onEmailError(java.lang.Throwable error);
        void onEmailConfirmationInvalid();
        /**
         * Receives the Preuser returned by the resend.
         */
        void onEmailResent(Preuser preuser);
    }

    interface Presenter extends LanteniaPresenter<View>, OnboardingSessionContract.Presenter {

        void listenForConfirmation();
        void confirmPreuser(String email);
        void resendEmail();
        Community getRootCommunity();
        void setTargetCommunity(Community community);
        void setAccessToken(AccessToken accessToken);
    }
}
