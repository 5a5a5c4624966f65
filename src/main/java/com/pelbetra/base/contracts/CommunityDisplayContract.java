/*
 * Adds only a root community getter on top of the onboarding session contract; the view adds
 * nothing beyond BaseView and the session view.
 */
package com.pelbetra.base.contracts;

import com.pelbetra.base.models.Community;
import com.pelbetra.base.presenters.LanteniaPresenter;
import com.pelbetra.base.views.BaseView;

public interface CommunityDisplayContract {

    interface View extends BaseView, OnboardingSessionContract.View {

    }

    interface Presenter extends LanteniaPresenter<View>, OnboardingSessionContract.Presenter {

        Community getRootCommunity();

    }

}
