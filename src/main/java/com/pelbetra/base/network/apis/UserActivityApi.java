package com.pelbetra.base.network.apis;

import com.pelbetra.base.network.response.ActivityArrayResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API definition for the api that fetches activities for User.
 */
public interface UserActivityApi {

  /**
   * Fetch activities for a given user
   *
   * @param userId             String
   * @param lastTimelineCursor String
   * @return Observable<ActivityArrayResponse>
   */
  @GET("/api/v1/users/{userId}/activities")
  Observable<ActivityArrayResponse> getActivityForUser(@Path("userId") String userId,
                                                       @Query("last_activity_id") String lastTimelineCursor);

}
