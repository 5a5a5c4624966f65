/*
 * Declares Retrofit endpoints for activity groups: a page bounded by max_id and min_id, one group
 * by id, and a batch PUT that marks groups read, hidden or unread.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.ActivityGroup;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivitiesApi {
  @GET("api/v1/activity_groups")
  Observable<List<ActivityGroup>> getActivities(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/activity_groups/{id}")
  Observable<ActivityGroup> getActivity(@Path("id") String id);

  /**
   * Each list element becomes its own read[], hide[] or unread[] query parameter, and a null list
   * adds none.
   */
  @PUT("api/v1/activity_groups/batch_action")
  Observable<List<ActivityGroup>> activitiesBatchAction(
    @Query("read[]") List<String> read,
    @Query("hide[]") List<String> hide,
    @Query("unread[]") List<String> unread
  );
}
