/*
 * Declares Retrofit endpoints for hashtags: one tag by name, search, featured tags, and paged
 * lists ordered all-time, new or trending.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Hashtag;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HashtagsApi {
  /**
   * count is a primitive int, so it is always sent, even as 0, while max_id and min_id are omitted
   * when null.
   */
  @GET("api/v1/hashtags/all_time")
  Observable<List<Hashtag>> tagsAllTime(
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("count") int count
  );

  @GET("api/v1/hashtags/{id}")
  Observable<Hashtag> hashtag(@Path("id") String tagName);

  @GET("api/v1/hashtags/new")
  Observable<List<Hashtag>> tagsNew(
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("count") int count
  );

  @GET("api/v1/hashtags/trending")
  Observable<List<Hashtag>> tagsTrending(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  /**
   * Overloads tagsTrending with a count parameter; the two-argument form sends no count at all.
   */
  @GET("api/v1/hashtags/trending")
  Observable<List<Hashtag>> tagsTrending(
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("count") int count
  );

  @GET("api/v1/hashtags/featured")
  Observable<List<Hashtag>> tagsFeatured();

  @GET("api/v1/hashtags")
  Observable<List<Hashtag>> tagSearch(
    @Query("q") String searchKeywords,
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );
}
