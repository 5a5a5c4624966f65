/*
 * Backs the group permissions screen. onViewAttached keeps the group id, loadGroup fetches that
 * group and posts it to the view on the Android main thread, and getCachedCommunity returns the
 * current community directly from the communities service.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.GroupPermissionsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class GroupPermissionsPresenter extends BasePresenter<GroupPermissionsContract.View> implements GroupPermissionsContract.Presenter {

    private String groupId;

    private GroupsService groupsService;
    private CommunitiesService communitiesService;

    @Inject
    public GroupPermissionsPresenter(GroupsService groupsService, CommunitiesService communitiesService, AnalyticsService analyticsService) {
        this.groupsService = groupsService;
        this.communitiesService = communitiesService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(GroupPermissionsContract.View view, String groupId) {
        // Calls the inherited single-argument onViewAttached, which attaches the view before the
        // group id is stored.
        onViewAttached(view);

        this.groupId = groupId;
    }

    //region Requests

    @Override
    public void loadGroup() {
        addDisposable(groupsService.getGroup(groupId)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(view::onGroupLoaded, view::onError));
    }

    //endregion

    //region Selectors

    @Override
    public Community getCachedCommunity() {
        // Returns a Community directly, not a stream, so no subscription or disposable is involved
        // and the caller waits for the service's answer.
        return communitiesService.getCurrentCommunityBlocking();
    }

    //endregion
}
