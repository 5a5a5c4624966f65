/*
 * Runs the group member list. On attach it shows the group cached in the DataStore. search pages
 * through members from GroupUsersService, and follow toggles a user's follow state and redraws
 * that user from a fresh fetch. Paging state lives in canLoadMore and maxId: a non-append search
 * resets it, an empty or null page ends it, and once it has ended an appended search returns
 * without a request. Results arrive on the Android main thread, and errors go to the inherited
 * errorConsumer.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.GroupMemberContract;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupUser;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.GroupUsersService;
import com.pelbetra.base.services.GroupsService;
import com.pelbetra.base.services.UsersService;
import com.pelbetra.base.utils.DataStore;
import com.pelbetra.base.utils.Selectors;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

public class GroupMemberPresenter extends BaseGroupPresenter<GroupMemberContract.View> implements GroupMemberContract.Presenter {

    private boolean canLoadMore;
    private String maxId;

    private final GroupUsersService groupUsersService;
    private final FollowsService followsService;

    private final DataStore dataStore;

    @Inject
    public GroupMemberPresenter(CommunitiesService communitiesService,
                                UsersService usersService,
                                GroupsService groupsService,
                                GroupUsersService groupUsersService,
                                FollowsService followsService,
                                DataStore dataStore) {
        super(communitiesService, usersService, groupsService);

        this.groupUsersService = groupUsersService;
        this.followsService = followsService;

        this.dataStore = dataStore;
    }

    @Override
    public void onViewAttached(GroupMemberContract.View view, String groupId) {
        super.onViewAttached(view);

        this.groupId = groupId;

        this.maxId = "";
        this.canLoadMore = true;

        // Reads the group at once from the local DataStore rather than the network, so the view
        // gets whatever is cached for this id.
        Group group = Selectors.Companion.getGroup(dataStore, groupId);
        view.onGroupLoaded(group);
    }

    //region Requests

    @Override
    public void search(String query, boolean append, boolean verifiedOnly, String maxId) {
        // With append false the state is reset first, so a fresh search always runs even after the
        // previous list ran out.
        handlePaging(append);
        if (!canLoadMore()) return;

        // The request pages with the caller's maxId argument; the field of the same name is only
        // written here, through setMaxId.
        addDisposable(groupUsersService.listMembersForGroup(groupId, query, verifiedOnly, maxId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    setMaxId(users);
                    view.drawSearch(users, append);
                }, errorConsumer));
    }

    @Override
    public void follow(User user) {
        Completable followVerb;

        // The user's current isFollowing flag picks the call: a followed user is unfollowed, any
        // other user is followed.
        if (user.isFollowing()) {
            followVerb = followsService.unfollow(user);
        } else {
            followVerb = followsService.follow(user);
        }

        // Once the follow change completes, the user is fetched again by id, so drawUserChange
        // receives the server's state rather than a flag flipped locally.
        addDisposable(followVerb
                .andThen(usersService.user(user.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::drawUserChange, errorConsumer));
    }

    //endregion

    //region Paging

    protected void handlePaging(boolean append) {
        if (!append) {
            canLoadMore = true;
            maxId = null;
        }
    }

    protected boolean canLoadMore() {
        return canLoadMore;
    }

    protected void setMaxId(List<GroupUser> groupUsers) {
        // Example: a page of 20 members keeps paging open with maxId set to the 20th member's id;
        // an empty list or null closes paging and clears maxId.
        canLoadMore = groupUsers != null && !groupUsers.isEmpty();

        if (canLoadMore) {
            maxId = groupUsers.get(groupUsers.size() - 1).id;
        } else {
            maxId = null;
        }
    }

    //endregion

}
