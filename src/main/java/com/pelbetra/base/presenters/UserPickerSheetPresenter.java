/*
 * Runs user searches for a picker sheet and delivers the matching users, minus the current user,
 * to the view. Each search first cancels the previous one through searchDisposable. It then picks
 * the search scope from the current community's direct-messaging setting and runs the request on
 * the io scheduler, with the result list delivered on the Android main thread.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.contracts.UserPickerSheetContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.AnalyticsService;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class UserPickerSheetPresenter extends BasePresenter<UserPickerSheetContract.View> implements UserPickerSheetContract.Presenter {

    private SearchService searchService;
    private CommunitiesService communitiesService;
    private UsersService usersService;

    /**
     * Only the most recent search; replaced on every call to search.
     */
    private Disposable searchDisposable;

    @Inject
    public UserPickerSheetPresenter(SearchService searchService,
                                    CommunitiesService communitiesService,
                                    UsersService usersService,
                                    AnalyticsService analyticsService) {
        super();
        this.searchService = searchService;
        this.communitiesService = communitiesService;
        this.usersService = usersService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void search(String query) {
        // Disposing the older search keeps its results from reaching the view after those of a
        // newer query.
        if (this.searchDisposable != null)
            this.searchDisposable.dispose();

        String communityDMModel = getCachedCommunity().getSetting("direct_messaging_model");

        // Search only followers if the community direct messaging model is "followers"
        SearchService.UserSearchType userSearchType = SearchService.UserSearchType.ALL;
        // Any other value, null included, leaves the type at ALL, since the literal is the
        // receiver of equals.
        if ("followers".equals(communityDMModel))
            userSearchType = SearchService.UserSearchType.FOLLOWER;

        // The result list is flattened into single users so the current user can be filtered out,
        // then collected back into one list; getCachedUser is looked up again for each user.
        this.searchDisposable = searchService.userSearch(query, userSearchType)
                .subscribeOn(Schedulers.io())
                .flatMap(Observable::fromIterable)
                .filter((User user) -> !user.equals(getCachedUser()))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSearchLoaded, view::onError);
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
