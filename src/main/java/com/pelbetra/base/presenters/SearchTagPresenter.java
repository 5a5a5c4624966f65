/*
 * Drives the hashtag search screen. An empty query loads the featured and trending tags together
 * and hands them to the view in one map. A non-empty query runs a paged tag search using the maxId
 * cursor and canLoadMore flag inherited from BaseSearchPresenter. Each search clears earlier
 * disposables before subscribing, and results are observed on the Android main thread.
 */
package com.pelbetra.base.presenters;

import android.text.TextUtils;

import com.pelbetra.base.contracts.SearchTagContract;
import com.pelbetra.base.models.Community;
import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.CommunitiesService;
import com.pelbetra.base.services.HashtagsService;
import com.pelbetra.base.services.SearchService;
import com.pelbetra.base.services.UsersService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchTagPresenter
        extends BaseSearchPresenter<Hashtag, SearchTagContract.View>
        implements SearchTagContract.Presenter {

    /**
     * Keys of the map passed to drawTrendingAndFeatured; a view reading that map needs these same
     * constants.
     */
    public static final String FEATURED = "featured";
    public static final String TRENDING = "trending";

    private UsersService usersService;
    private CommunitiesService communitiesService;
    private SearchService searchService;
    private HashtagsService hashtagsService;

    @Inject
    public SearchTagPresenter(UsersService usersService,
                              CommunitiesService communitiesService,
                              SearchService searchService,
                              HashtagsService hashtagsService) {

        this.usersService = usersService;
        this.communitiesService = communitiesService;
        this.searchService = searchService;
        this.hashtagsService = hashtagsService;
    }

    @Override
    public void onViewAttached(SearchTagContract.View view) {
        super.onViewAttached(view);
        // Attaching a view resets paging, so the next search starts over instead of continuing the
        // cursor left by a previous view.
        canLoadMore = true;
        maxId = "";
    }

    @Override
    public void search(String query, boolean loadMore) {
        // Runs before any new subscription is added, so only disposables from earlier calls are
        // cleared.
        clearDisposables();
        // handlePaging runs before the query is checked, so it also runs for the featured and
        // trending path.
        handlePaging(loadMore);

        // TextUtils.isEmpty is true for both null and "", so a null query also loads featured and
        // trending tags.
        if (TextUtils.isEmpty(query)) {
            // zip waits for one emission from each source and pairs them, so the view is drawn
            // only after both lists arrive. An error from either source goes to view::onError.
            addDisposable(
                    Observable.zip(
                            hashtagsService.getFeaturedTags(),
                            hashtagsService.getTrendingTags(null, null),
                            (featured, trending) -> {
                                Map<String, List<Hashtag>> map = new HashMap<>();
                                map.put(FEATURED, featured);
                                map.put(TRENDING, trending);
                                return map;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(view::drawTrendingAndFeatured, view::onError));
        } else {
            // Only the tag search is gated by paging. An empty query reloads featured and trending
            // tags even when canLoadMore() is false.
            if (!canLoadMore()) {
                return;
            }

            // Search failures go to drawSearchError, while failures on the featured and trending
            // path go to onError.
            addDisposable(
                    searchService.tagSearch(query, maxId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(hashtags -> {
                                // The cursor is updated before drawSearch runs, so anything the
                                // view triggers while drawing already sees the new maxId.
                                setMaxId(hashtags);

                                view.drawSearch(hashtags, loadMore);
                            }, view::drawSearchError));

        }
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
