/*
 * Presenter for the search screen that only answers the view's requests for the current community
 * and the current user, returning each value straight from its service.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.SearchContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter<SearchContract.View> {
    private UsersService usersService;
    private CommunitiesService communitiesService;

    @Inject
    public SearchPresenter(UsersService usersService,
                           CommunitiesService communitiesService,
                           AnalyticsService analyticsService) {

        this.usersService = usersService;
        this.communitiesService = communitiesService;
        // analyticsService is not declared in this class, so it comes from BasePresenter.
        // SearchPresenter_Factory also passes an analytics value to injectAnalyticsService after
        // this constructor returns.
        this.analyticsService = analyticsService;
    }

    /**
     * Both getters return the service's value directly, with no Observable or subscription
     * involved.
     */
    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }
}
