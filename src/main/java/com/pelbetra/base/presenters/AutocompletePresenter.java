/*
 * Thin presenter that passes hashtag and user search queries to the search service and returns its
 * observables unchanged; user search always uses the MENTION search type.
 */
package com.pelbetra.base.presenters;

import com.pelbetra.base.models.Hashtag;
import com.pelbetra.base.models.User;
import com.pelbetra.base.services.SearchService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AutocompletePresenter extends BasePresenter {

    private SearchService searchService;

    @Inject
    public AutocompletePresenter(SearchService searchService) {
        this.searchService = searchService;
    }

    public Observable<List<Hashtag>> tagSearch(String query) {
        return searchService.tagSearch(query);
    }

    public Observable<List<User>> userSearch(String query) {
        return searchService.userSearch(query, SearchService.UserSearchType.MENTION);
    }
}
