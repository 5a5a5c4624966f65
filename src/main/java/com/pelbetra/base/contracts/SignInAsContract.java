/*
 * A sign-in-as screen: the presenter signs in with a code string, and the view is told of success
 * or failure.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SignInAsContract {
    interface View extends BaseView {
        void onSuccess();
        void onFailure();
    }

    interface Presenter extends LanteniaPresenter<View> {
        void signInAs(String code);
    }
}
