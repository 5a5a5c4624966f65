/*
 * Declares Retrofit endpoints for groups and the current user's place in them: fetching a group,
 * its chat and the user's membership, searching and listing groups, paging members, joining,
 * leaving, following, subscribing, and updating the membership. Most calls return Flowable or
 * Observable carrying a decoded model, while subscribe and unsubscribe return Completable, which
 * signals only completion or error and ignores any body.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.Group;
import com.pelbetra.base.models.GroupFollow;
import com.pelbetra.base.models.GroupJoinApplication;
import com.pelbetra.base.models.GroupJoinRequest;
import com.pelbetra.base.models.GroupUser;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GroupsApi {
  @GET("api/v1/groups/{groupId}")
  Flowable<Group> getGroup(@Path("groupId") String groupId);

  @GET("api/v1/groups/{groupId}/chat")
  Flowable<Chat> getGroupChat(@Path("groupId") String groupId);

  @GET("api/v1/groups/{groupId}/users/me")
  Flowable<GroupUser> getMyGroupUser(@Path("groupId") String groupId);

  @GET("api/v1/group_users")
  Flowable<List<GroupUser>> listGroupUsersForUser();

  @GET("api/v1/groups")
  Observable<List<Group>> groupSearch(
    @Query("q") String query,
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/users/{user_id}/groups")
  Flowable<List<Group>> listGroupsForUser(
    @Path("user_id") String userId,
    @Query("filter") String filter
  );

  /**
   * Overloads the filtered call above on the same path, but as an Observable and with no filter
   * parameter.
   */
  @GET("api/v1/users/{user_id}/groups")
  Observable<List<Group>> listGroupsForUser(@Path("user_id") String userId);

  /**
   * The filter argument is sent as the verified query parameter; nulls for q, verified or max_id
   * are left out of the URL.
   */
  @GET("api/v1/groups/{groupId}/users")
  Flowable<List<GroupUser>> listMembersForGroup(
    @Path("groupId") String groupId,
    @Query("q") String query,
    @Query("verified") String filter,
    @Query("max_id") String maxId
  );

  /**
   * The application object is serialized as the request body by the configured converter.
   */
  @POST("api/v1/groups/{groupId}/join")
  Observable<GroupJoinRequest> requestJoinGroup(
    @Path("groupId") String groupId,
    @Body GroupJoinApplication options
  );

  @DELETE("api/v1/groups/{groupId}/leave")
  Observable<GroupUser> leaveGroup(@Path("groupId") String groupId);

  @POST("api/v1/groups/{groupId}/follows")
  Observable<GroupFollow> followGroup(@Path("groupId") String groupId);

  /**
   * Unfollowing needs the follow id as the id query parameter, in addition to the group id in the
   * path.
   */
  @DELETE("api/v1/groups/{groupId}/follows")
  Observable<GroupFollow> unfollowGroup(
    @Path("groupId") String groupId,
    @Query("id") String followId
  );

  @POST("api/v1/groups/{groupId}/subscriptions")
  Completable subscribeToGroup(@Path("groupId") String groupId);

  @DELETE("api/v1/groups/{groupId}/subscriptions")
  Completable unsubscribeFromGroup(@Path("groupId") String groupId);

  /**
   * Sends a GroupUser.Request body to update the caller's own membership at users/me.
   */
  @PUT("api/v1/groups/{groupId}/users/me")
  Flowable<GroupUser> updateGroupUser(
    @Path("groupId") String groupId,
    @Body GroupUser.Request request
  );
}
