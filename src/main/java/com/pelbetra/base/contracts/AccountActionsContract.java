/*
 * Pairs a presenter, bound to its own empty view through LanteniaPresenter, whose only added call
 * returns the root Community.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface AccountActionsContract {

    interface Presenter extends LanteniaPresenter<View> {
        Community getRootCommunity();
    }

    interface View extends BaseView {

    }

}
