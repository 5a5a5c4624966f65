/*
 * Declares Retrofit endpoints for the messages of one chat, addressed by chat_id in the path:
 * paging messages, posting, reporting and introducing a message, and reading a presence count.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.ChatMessage;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatsApi {
  /**
   * max_id and min_id bound the page and order sets its direction; Retrofit leaves out any of
   * these passed as null.
   */
  @GET("api/v1/chats/{chat_id}/chat_messages")
  Flowable<List<ChatMessage>> getChatMessages(
    @Path("chat_id") String chatId,
    @Query("max_id") String maxId,
    @Query("min_id") String minId,
    @Query("order") String order
  );

  /**
   * Message fields go as multipart parts built from the options map, and the Idempotency-Key value
   * is sent unchanged as a header.
   */
  @Multipart
  @POST("api/v1/chats/{chat_id}/chat_messages")
  Flowable<ChatMessage> sendChat(
    @Header("Authorization") String authorization,
    @Header("Idempotency-Key") String idempotencyKey,
    @Path("chat_id") String chatId,
    @PartMap Map<String, String> options
  );

  @POST("api/v1/chats/{chat_id}/chat_messages/{chat_message_id}/report")
  Flowable<ChatMessage> reportChat(
    @Path("chat_id") String chatId,
    @Path("chat_message_id") String chatMessageId
  );

  @POST("api/v1/chats/{chat_id}/chat_messages/introduction")
  Flowable<ChatMessage> sendIntroduction(@Path("chat_id") String chatId);

  @GET("api/v1/chats/{chat_id}/presence_count")
  Observable<Map<String, Integer>> presenceCount(@Path("chat_id") String chatId);
}
