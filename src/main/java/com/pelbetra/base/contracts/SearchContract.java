/*
 * The shared search base: the view reports search errors, and the presenter is generic over its
 * view type, so each search subcontract binds its own view.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface SearchContract {
    interface View extends BaseView {
        void drawSearchError(Throwable ex);
    }

    interface Presenter<T extends BaseView> extends LanteniaPresenter<T> {
        Community getCachedCommunity();
        User getCachedUser();
    }
}
