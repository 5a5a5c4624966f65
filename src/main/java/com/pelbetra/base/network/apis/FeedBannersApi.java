/*
 * Lists feed banners; the leading slash makes Retrofit resolve the path from the host root,
 * ignoring any path in the base URL.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.FeedBanner;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface FeedBannersApi {
  @GET("/api/v1/feed_banners")
  Observable<List<FeedBanner>> feedBanners();
}
