/*
 * A paywall for one object: the presenter is attached with an HRN and a type string, loads the
 * paywall (optionally forced) and opens URLs, and the view gets load, failure, close and URL
 * callbacks.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Paywall;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.utils.HRN;
import com.pelbetra.base.views.BaseView;

public interface PaywallContract {
    interface View extends BaseView {
        void onPaywallLoaded(Paywall paywall);
        void onPaywallFailed();
        void onClose();
        void onOpenUrl(String url);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void onViewAttached(View view, HRN object, String type);
        void getPaywall(boolean force);
        void openURL(String url, HRN object, String reason);
        Community getCommunity();
    }
}
