/*
 * A terms of service screen: the presenter loads the terms and records acceptance, and the view
 * displays the TermsOfService and is told when acceptance succeeds.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.TermsOfService;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface TermsContract {
    interface View extends BaseView {
        void displayTerms(TermsOfService terms);
        void onSuccess();
    }

    interface Presenter extends LanteniaPresenter<View> {
        Community getCommunity();
        void loadTerms();
        void setTermsAccepted();
    }
}
