/*
 * Drives the user search screen. search runs a paged user search, limited to verified users or
 * members by a flag. follow toggles the follow state of one user and then fetches that user again
 * for the view. Paging uses the maxId and canLoadMore inherited from BaseSearchPresenter and is
 * reset when a view attaches. search clears earlier disposables first, while follow only adds its
 * own.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.SearchUserContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.FollowsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SearchUserPresenter
        extends BaseSearchPresenter<User, SearchUserContract.View>
        implements SearchUserContract.Presenter {

    private UsersService usersService;
    private SearchService searchService;
    private FollowsService followsService;
    private CommunitiesService communitiesService;

    /**
     * FollowsService is the second parameter here even though the fields list it third.
     * SearchUserPresenter_Factory passes its providers in this parameter order.
     */
    @Inject
    public SearchUserPresenter(UsersService usersService,
                               FollowsService followsService,
                               SearchService searchService,
                               CommunitiesService communitiesService) {

        this.usersService = usersService;
        this.searchService = searchService;
        this.followsService = followsService;
        this.communitiesService = communitiesService;
    }

    @Override
    public void onViewAttached(SearchUserContract.View view) {
        super.onViewAttached(view);
        // Resets paging on every attach, so a new view starts from the first page rather than a
        // cursor left by the previous view.
        canLoadMore = true;
        maxId = "";
    }

    @Override
    public void search(String query, boolean loadMore, boolean verified) {
        clearDisposables();
        handlePaging(loadMore);

        // Unlike the tag presenter, every query, empty or not, is gated by the paging check.
        if (!canLoadMore()) {
            return;
        }

        // true selects VERIFIED, and false selects MEMBERS.
        SearchService.UserSearchType type = verified ? SearchService.UserSearchType.VERIFIED : SearchService.UserSearchType.MEMBERS;

        addDisposable(
                searchService.userSearch(query, type, maxId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(usersResponse -> {
                            setMaxId(usersResponse);

                            view.drawSearch(usersResponse, loadMore);
                        }, view::drawSearchError));
    }

    @Override
    public void follow(final User user) {
        // The choice rests on the isFollowing() value of the User passed in, with no fresh read:
        // true sends unfollow, false sends follow.
        Completable followRequest = user.isFollowing()
                ? followsService.unfollow(user)
                : followsService.follow(user);

        // andThen subscribes to the user fetch only after the follow request completes, so
        // drawUserChange receives the user as it is after the change. A failure in either step
        // goes to view::onError, and drawUserChange does not run.
        addDisposable(followRequest
                .andThen(usersService.user(user.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::drawUserChange, view::onError));
    }

    @Override
    public Community getCachedCommunity() {
        return communitiesService.getCurrentCommunityBlocking();
    }

    @Override
    public User getCachedUser() {
        return usersService.getCurrentUserBlocking();
    }
}
