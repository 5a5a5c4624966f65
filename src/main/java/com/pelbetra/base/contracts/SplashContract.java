/*
 * A splash screen: the presenter fetches the community, and the view is handed the updated
 * Community.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SplashContract {
    interface View extends BaseView {
        void onCommunityUpdated(Community community);
    }

    interface Presenter extends LanteniaPresenter<View> {
        void getCommunity();
    }
}
