/*
 * A privacy policy screen: the presenter loads the policy for its community, and the view displays
 * the PrivacyPolicy it receives.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.PrivacyPolicy;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface PrivacyPolicyContract {
    interface View extends BaseView {
        void displayPrivacyPolicy(PrivacyPolicy terms);
    }

    interface Presenter extends LanteniaPresenter<View> {
        Community getCommunity();
        void loadPrivacyPolicy();
    }
}
