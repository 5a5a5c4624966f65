/*
 * Declares Retrofit endpoints for direct-message conversations, each returned as ChatUser: paged
 * listing, fetch by id, update by multipart PUT, archive by DELETE, and creation by POST.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.ChatUser;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DirectMessagesApi {
  @GET("api/v1/direct_messages")
  Flowable<List<ChatUser>> getDirectMessages(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @DELETE("api/v1/direct_messages/{id}")
  Flowable<ChatUser> archiveDirectMessage(@Path("id") String id);

  @GET("api/v1/direct_messages/{id}")
  Flowable<ChatUser> getDirectMessageById(@Path("id") String id);

  /**
   * Sends a POST with no body; each id in userIds becomes its own chat[user_ids][] query
   * parameter, so ["1", "2"] yields two of them.
   */
  @POST("api/v1/direct_messages")
  Flowable<ChatUser> getDirectMessage(@Query("chat[user_ids][]") List<String> userIds);

  @Multipart
  @PUT("api/v1/direct_messages/{id}")
  Flowable<ChatUser> updateDirectMessage(
    @Path("id") String id,
    @PartMap Map<String, String> options
  );
}
