/*
 * Loads one user's profile for the about screen and keeps it current. onViewAttached fetches the
 * user, stores it, then loads that user's groups and the community's custom fields; three shared
 * streams then refresh the view when the same user changes or when a membership involving them
 * changes. Results are delivered on the main thread, and each subscription is kept through
 * addDisposable.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.UserAboutContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.CustomField;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UserAboutPresenter extends BasePresenter<UserAboutContract.View>
        implements UserAboutContract.Presenter {

    private final CommunitiesService communitiesService;
    private final UsersService userService;
    private final GroupsService groupsService;

    /**
     * The user being shown; it is null until the first fetch completes, which is why the stream
     * filters compare against it or check it for null.
     */
    private User user;

    @Inject
    public UserAboutPresenter(CommunitiesService communitiesService, UsersService userService,
                              GroupsService groupsService, AnalyticsService analyticsService) {
        this.communitiesService = communitiesService;
        this.userService = userService;
        this.groupsService = groupsService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onViewAttached(UserAboutContract.View view, String userId) {
        super.onViewAttached(view);

        // The user is stored before loadGroups runs, because loadGroups reads this.user instead of
        // taking it as an argument.
        addDisposable(userService.user(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    this.user = user;
                    loadGroups();
                    loadFields(user);
                    view.onUserLoaded(user);
                }, view::onError));

        // While this.user is still null, equals with a null argument returns false under the
        // equals contract, so no updates get through before the first load.
        addDisposable(User.stream
                .filter(user -> user.equals(this.user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUserLoaded, view::onError));

        // Refresh user groups when memberships change
        addDisposable(GroupJoinRequest.stream
                .filter(request -> request.getState() == GroupJoinRequest.State.APPROVED &&
                        user != null && request.getUserId().equals(user.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request -> loadGroups(), view::onError));
        // Any GroupUser event whose user equals the shown user reloads the whole group list;
        // events without a user are dropped before equals is called.
        addDisposable(GroupUser.stream
                .filter(user -> user.getUser() != null && user.getUser().equals(this.user))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> loadGroups(), view::onError));
    }

    @Override
    public Community getCurrentCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    /**
     * Needs this.user to be set. The hasGroup flag is read from the current community when the
     * list arrives, not when the request starts.
     */
    private void loadGroups() {
        addDisposable(groupsService.listGroupsForUser(user.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> view.onGroupsLoaded(list, getCurrentCommunity().getHasGroup()),
                        view::onError));
    }

    private void loadFields(User user) {
        // Flowable.just evaluates its argument at once, so the community is read on the thread
        // that calls loadFields, before observeOn applies; the maps that follow run on the main
        // thread.
        addDisposable(Flowable.just(communitiesService.getCurrentCommunityBlocking())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Community::getCustomFields) //All fields
                .map(list -> {
                    // Own profile: every field. Another user: only PROFILE fields, in their
                    // original order, so visibilities PROFILE, other, PROFILE give a two-item
                    // list. The user's own values are passed alongside in subscribe.
                    if(user.equals(userService.getCurrentUserBlocking()))
                        return list;

                    //Only public if not logged in user
                    List<CustomField> filtered = new ArrayList<>();
                    for(CustomField field : list)
                        if(field.getVisibilityEnum() == CustomField.Visibility.PROFILE)
                            filtered.add(field);
                    return filtered;
                })
                .subscribe(list -> view.onCustomFieldsLoaded(list, user.getCustomFields()),
                        view::onError));
    }
}
