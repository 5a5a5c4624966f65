/*
 * Gives the transition screen the root community from CommunitiesService. Attaching a view does
 * nothing beyond BasePresenter's own onViewAttached.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.TransitionContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class TransitionPresenter extends BasePresenter<TransitionContract.View>
        implements TransitionContract.Presenter {

    private final CommunitiesService communitiesService;

    @Inject
    public TransitionPresenter(CommunitiesService communitiesService) {
        this.communitiesService = communitiesService;
    }

    @Override
    public void onViewAttached(TransitionContract.View view) {
        super.onViewAttached(view);
    }

    @Override
    public Community getCommunity() {
        // Root community, not the current community that TermsPresenter and UserAboutPresenter
        // read.
        return communitiesService.getRootCommunity();
    }
}
