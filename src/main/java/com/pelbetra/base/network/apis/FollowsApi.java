/*
 * Declares Retrofit endpoints for user-to-user relations, all returning UserFollow records:
 * listing, adding and removing blocks, following and unfollowing a user, and paging a user's
 * followers and followed accounts.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.UserFollow;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FollowsApi {
  @GET("api/v1/blocks")
  Observable<List<UserFollow>> blocks(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @POST("api/v1/blocks")
  Observable<UserFollow> block(@Query("user_id") String userId);

  /**
   * Unblocking is addressed by the follow_id of the block record, not by a user id.
   */
  @DELETE("api/v1/blocks/{follow_id}")
  Observable<UserFollow> unblock(@Path("follow_id") String followId);

  @POST("api/v1/users/{user_id}/follows")
  Observable<UserFollow> follow(@Path("user_id") String userId);

  /**
   * The actorType argument is sent as the filter query parameter; Retrofit omits it when null, as
   * it does a null max_id or min_id.
   */
  @GET("api/v1/users/{user_id}/followers")
  Observable<List<UserFollow>> followers(
    @Path("user_id") String userId,
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("filter") String actorType
  );

  @GET("api/v1/users/{user_id}/follows")
  Observable<List<UserFollow>> following(
    @Path("user_id") String userId,
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("filter") String actorType
  );

  @DELETE("api/v1/users/{user_id}/follows/{id}")
  Observable<UserFollow> unfollow(
    @Path("user_id") String userId,
    @Path("id") String followedId
  );
}
