/*
 * Links an in-app browser view to a presenter that authenticates with a token and reports back
 * through authenticationError or authenticationClose.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface BrowserContract {

    interface View extends BaseView {

        void authenticationError();

        void authenticationClose();

    }

    interface Presenter extends LanteniaPresenter<View> {

        void authenticate(String token);

        Community getCachedCommunity();

    }

}
