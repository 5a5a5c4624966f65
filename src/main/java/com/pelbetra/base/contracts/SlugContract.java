/*
 * Community lookup by slug: the presenter fetches the community, and the view receives it with an
 * AccessToken, or gets a failure call that carries no details.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SlugContract {
    interface View extends BaseView {
        void onCommunityLoaded(Community community, AccessToken token);
        void onCommunityFailed();
    }

    interface Presenter extends LanteniaPresenter<View> {
        void getCommunity(String slug);
        Community getRootCommunity();
    }
}
