/*
 * A payment wall: the presenter loads the customer's delinquent reason, requests a token for an
 * external URL, with or without extra parameters, or starts a trial. The view opens URLs or
 * closes.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.billing.Customer;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

import java.util.Map;

public interface PaymentWallContract {
    interface View extends BaseView {
        void onStateLoaded(Customer.DelinquentReason reason);
        /**
         * The view's open call always takes a parameter map, even though the presenter has a token
         * overload without one.
         */
        void openExternalURL(String url, Map<String,String> params);
        void close();
    }

    interface Presenter extends LanteniaPresenter<View> {
        Community getCommunity();
        void getState();
        void getTokenForURL(String url);
        void getTokenForURL(String url, Map<String,String> params);
        void startTrial();
    }
}
