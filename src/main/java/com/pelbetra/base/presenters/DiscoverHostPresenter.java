/*
 * Backs the discover host screen and only answers cached-community lookups, passing them to
 * CommunitiesService; the analytics service is stored for BasePresenter.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.DiscoverHostContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class DiscoverHostPresenter extends BasePresenter<DiscoverHostContract.View> implements DiscoverHostContract.Presenter {

    private CommunitiesService communitiesService;

    @Inject
    public DiscoverHostPresenter(CommunitiesService communitiesService, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public Community getCachedCommunity() {
        // Blocks the caller until the service returns the current community.
        return communitiesService.getCurrentCommunityBlocking();
    }

}
