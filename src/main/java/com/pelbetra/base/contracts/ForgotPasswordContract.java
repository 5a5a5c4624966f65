/*
 * Sends a password reset for an email and a token, and reports through onSuccess or onError.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Success;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface ForgotPasswordContract {

    interface View extends BaseView {

        void onSuccess(Success success);

        @Override
        void onError(Throwable error);

    }

    interface Presenter extends LanteniaPresenter<View> {

        /**
         * Overload taking the specific View; the static bridge class routes a BaseView here.
         */
        void onViewAttached(View view);

        void resetPassword(String email, String token);

        Community getRootCommunity();

    }

}
