/*
 * Presenter for the account actions screen. It keeps the communities service supplied at
 * construction and answers the view's request for the root community by passing the call straight
 * to that service, with no caching or threading of its own.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.AccountActionsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.CommunitiesService;

import javax.inject.Inject;

public class AccountActionsPresenter
        extends BasePresenter<AccountActionsContract.View>
        implements AccountActionsContract.Presenter {

    private final CommunitiesService communitiesService;

    @Inject
    public AccountActionsPresenter(final CommunitiesService communitiesService) {
        this.communitiesService = communitiesService;
    }

    /**
     * Presenter interface implementation
     */

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }

}
