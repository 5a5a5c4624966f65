/*
 * Drives the group join screen. onViewAttached stores the view and a group id, and then loadGroup,
 * loadUser and requestJoinGroup each start an RxJava call. Each call moves its result to the
 * Android main thread, sends success to a view callback and failure to view.onError, and is
 * registered through addDisposable. The groupId field is the state the group calls share, so
 * onViewAttached has to run before any of them.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.GroupJoinContract;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupJoinApplication;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GroupJoinPresenter extends BasePresenter<GroupJoinContract.View> implements GroupJoinContract.Presenter {

    /**
     * Set on attach and then replaced by the id of the loaded group, so requestJoinGroup targets
     * the id from the latest successful loadGroup.
     */
    private String groupId;

    private GroupsService groupsService;
    private UsersService usersService;

    @Inject
    public GroupJoinPresenter(GroupsService groupsService, UsersService usersService, AnalyticsService analyticsService) {
        this.groupsService = groupsService;
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(GroupJoinContract.View view, String groupId) {
        super.onViewAttached(view);

        this.groupId = groupId;
    }

    //region Requests

    @Override
    public void loadGroup() {
        Consumer<Group> successConsumer = group -> {
            view.onGroupLoaded(group);
            // Runs after the view callback; a join request started before this load finishes still
            // uses the id given to onViewAttached.
            groupId = group.getId();
        };

        addDisposable(groupsService.getGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, view::onError));
    }

    @Override
    public void loadUser() {
        addDisposable(usersService.getMe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));
    }

    @Override
    public void requestJoinGroup(String answerOne, String answerTwo) {
        Consumer<GroupJoinRequest> successConsumer = request -> {
            // Publishes the created request on the shared GroupJoinRequest.stream before telling
            // this view, so other subscribers to that stream see it as well.
            GroupJoinRequest.stream.accept(request);
            view.onGroupJoinRequested(groupId, request);
        };

        GroupJoinApplication application = new GroupJoinApplication(answerOne, answerTwo);

        addDisposable(groupsService.requestJoinGroup(groupId, application)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successConsumer, view::onError));
    }

    //endregion
}
