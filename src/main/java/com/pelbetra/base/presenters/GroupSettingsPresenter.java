/*
 * Backs a group's settings screen: it loads the group and the current user's membership in it,
 * leaves the group, and saves the bio and the settings toggles through the group and group-user
 * services. Every request is observed on the Android main thread and registered with addDisposable
 * from the base presenter. Each one reports back through the attached view, so onViewAttached must
 * set groupId before any load or toggle runs. loadGroup records the follow id that setAddToHome
 * later needs to unfollow. The groupUser field collects local edits that saveUser sends.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.GroupSettingsContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.GroupFollow;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.utils.RxUtils;
import com.pelbetra.base.views.SettingToggleView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class GroupSettingsPresenter extends BasePresenter<GroupSettingsContract.View>
        implements GroupSettingsContract.Presenter {

    /**
     * Kept apart from the shared disposables so loadGroupUser can hand its earlier request to
     * RxUtils.dispose before starting another.
     */
    private Disposable groupUserDisposable;

    /**
     * Starts as an empty GroupUser and is never filled from the server here. It holds only the bio
     * from updateBio and the visibility from setProfileVisible, and saveUser sends it as it is.
     */
    private GroupUser groupUser;

    private CommunitiesService communitiesService;
    private GroupsService groupsService;
    private GroupUsersService groupUsersService;
    private String groupId;
    /**
     * Id of the user's follow of this group, which setAddToHome needs in order to unfollow.
     * loadGroup sets it when the group has a follow, and a successful follow sets it too;
     * otherwise it is still null.
     */
    private String followId;

    @Inject
    public GroupSettingsPresenter(CommunitiesService communitiesService,
                                  GroupsService groupsService,
                                  GroupUsersService groupUsersService,
                                  AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.groupsService = groupsService;
        this.groupUsersService = groupUsersService;
        this.analyticsService = analyticsService;
        groupUser = new GroupUser();
    }

    @Override
    public void onViewAttached(GroupSettingsContract.View view, String groupId) {
        super.onViewAttached(view);
        this.groupId = groupId;
    }

    @Override
    public void loadGroup() {
        addDisposable(groupsService.getGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(group -> {
                    // Replaces the id passed to onViewAttached with the id the server returned,
                    // and every later call uses that id.
                    groupId = group.id;
                    // When the group has no follow, followId keeps whatever value it already had.
                    if (group.hasFollow()) {
                        followId = group.getFollowId();
                    }
                    view.onGroupLoaded(group);
                }, view::onError));
    }

    @Override
    public void loadGroupUser() {
        RxUtils.dispose(groupUserDisposable);
        // take(1) ends the subscription after the first group user is emitted, so a stream that
        // keeps emitting reaches the view only once per call.
        addDisposable(groupUserDisposable = groupUsersService.getMyGroupUser(groupId).take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onGroupUserLoaded, view::onError));
    }

    @Override
    public void leaveGroup() {
        addDisposable(groupsService.leaveGroup(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onGroupLeave();
                }, view::onError));
    }

    @Override
    public void updateBio(String bio) {
        // Only changes local state; nothing is sent until saveUser runs.
        groupUser.setBio(bio);
    }

    @Override
    public void saveUser() {
        // Sends only what updateBio and setProfileVisible have set on the local object; every
        // other field stays as a fresh GroupUser holds it.
        addDisposable(groupUsersService.updateGroupUser(groupId, new GroupUser.Request(groupUser))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.onUserSaved();
                }, view::onError));
    }

    @Override
    public void setAddToHome(boolean val, SettingToggleView setting) {
        Observable<GroupFollow> toggleObservable;

        if (val) {
            toggleObservable = groupsService.followGroup(groupId)
                    .doOnNext(follow -> this.followId = follow.id);
        } else {
            // Uses the followId from loadGroup or from an earlier follow; if neither has run, it
            // is still null here.
            toggleObservable = groupsService.unfollowGroup(groupId, followId);
        }

        addDisposable(toggleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(follow -> {
                    view.onToggleSuccess(val, setting);
                }, throwable -> {
                    // Passes the state from before the toggle. For example, if a switch to true
                    // fails, the view gets false and can put the setting back.
                    view.onToggleError(!val, setting, throwable);
                }));
    }

    @Override
    public void setSubscribe(boolean val, SettingToggleView setting) {
        Completable toggleObservable;
        if (val) {
            toggleObservable = groupsService.subscribeToGroup(groupId);
        } else {
            toggleObservable = groupsService.unsubscribeFromGroup(groupId);
        }

        addDisposable(toggleObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    view.onToggleSuccess(val, setting);
                }, throwable -> {
                    view.onToggleError(!val, setting, throwable);
                }));
    }

    @Override
    public void setProfileVisible(boolean val, SettingToggleView setting) {
        // Set visibility locally and create a new GroupUser object to make update
        groupUser.setVisible(val);
        // The request carries only the visibility, so a bio that was edited but not yet saved
        // stays out of this request.
        GroupUser groupUser = new GroupUser();
        groupUser.setVisible(val);

        addDisposable(groupUsersService.updateGroupUser(groupId, new GroupUser.Request(groupUser))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    view.onToggleSuccess(val, setting);
                }, throwable -> {
                    view.onToggleError(!val, setting, throwable);
                }));
    }

    @Override
    public Community getCommunity() {
        // Blocks the caller's thread until the service returns the current community.
        return communitiesService.getCurrentCommunityBlocking();
    }
}
