/*
 * Presenter behind InviteContract that hands its view the current user, the current community and
 * the root community. It reads each one straight from the users or communities service and keeps
 * no state beyond those two services.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.InviteContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.UsersService;

import javax.inject.Inject;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {

    private final CommunitiesService communitiesService;
    private final UsersService usersService;

    @Inject
    public InvitePresenter(CommunitiesService communitiesService,
                           UsersService usersService) {
        super();
        this.communitiesService = communitiesService;
        this.usersService = usersService;
    }

    /**
     * Only the base attach behaviour runs, and nothing specific to this presenter is set up on
     * attach.
     */
    @Override
    public void onViewAttached(InviteContract.View view) {
        super.onViewAttached(view);

    }

    /**
     * Each getter delegates directly to a service with no caching here, so every call goes back to
     * that service.
     */
    @Override
    public User getUser() {
        return usersService.getCurrentUserBlocking();
    }

    @Override
    public Community getCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public Community getRootCommunity() {
        return communitiesService.getRootCommunity();
    }

}
