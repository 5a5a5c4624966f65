/*
 * Fetches the list of feed banners from the injected API and returns that Observable as is, with
 * no caching or filtering.
 */
package com.pelbetra.base.services;

import com.pelbetra.base.models.FeedBanner;
import com.pelbetra.base.network.apis.FeedBannersApi;

import io.reactivex.Observable;

import java.util.List;

public class FeedBannersService {

    private final FeedBannersApi feedBannersApi;

    public FeedBannersService(FeedBannersApi feedBannersApi) {
        this.feedBannersApi = feedBannersApi;
    }

    public Observable<List<FeedBanner>> getFeedBanners() {
        return feedBannersApi.feedBanners();
    }
}
