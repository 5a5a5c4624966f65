/*
 * Pairs a view that declares no callbacks with a presenter whose only own method returns a
 * Community for the transition screen.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface TransitionContract {

    interface View extends BaseView {

    }

    interface Presenter extends LanteniaPresenter<View> {

        Community getCommunity();
    }


}
