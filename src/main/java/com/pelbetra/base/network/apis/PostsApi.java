/*
 * Declares Retrofit endpoints for posts: creating, fetching, updating and deleting them, liking,
 * flagging and subscribing, fetching a post's chat, stopping its live stream, and paging feeds
 * such as featured, new, trending, verified, all-time and per group. The paged calls share the
 * max_id and min_id bounds, and a bound passed as null is left out of the URL.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Chat;
import com.pelbetra.base.models.Flag;
import com.pelbetra.base.models.Like;
import com.pelbetra.base.models.LiveStream;
import com.pelbetra.base.models.Post;
import com.pelbetra.base.models.PostSubscription;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PostsApi {
  /**
   * Creates a post from an arbitrary map serialized as the request body, with the Idempotency-Key
   * value sent unchanged as a header.
   */
  @POST("api/v1/posts")
  Observable<Post> createPost(
    @Header("Authorization") String authorization,
    @Header("Idempotency-Key") String idempotencyKey,
    @Body Map<String, Object> options
  );

  /**
   * Multipart overload for posts with an attached file: text fields come from the options map, one
   * part per entry, and the file goes as one extra part.
   */
  @Multipart
  @POST("api/v1/posts")
  Observable<Post> createPost(
    @Header("Authorization") String authorization,
    @PartMap Map<String, String> options,
    @Part MultipartBody.Part file
  );

  @DELETE("api/v1/posts/{id}")
  Observable<Post> deletePost(@Path("id") String postId);

  @POST("api/v1/posts/{post_id}/flags")
  Observable<Flag> flag(@Path("post_id") String postId);

  @POST("api/v1/posts/{id}/likes")
  Observable<Like> like(@Path("id") String postId);

  @GET("api/v1/posts/{post_id}/likes")
  Observable<List<Like>> likes(
    @Path("post_id") String postId,
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/groups/{groupId}/posts")
  Observable<List<Post>> listPostsForGroup(
    @Path("groupId") String groupId,
    @Query("max_id") String maxId
  );

  @GET("api/v1/posts/{id}")
  Observable<Post> post(@Path("id") String postId);

  @GET("api/v1/posts/{id}/chat")
  Observable<Chat> postChat(@Path("id") String postId);

  /**
   * Sends every map entry as a query parameter, so a caller can combine any filters in one call.
   */
  @GET("api/v1/posts")
  Observable<List<Post>> posts(@QueryMap Map<String, String> options);

  @GET("api/v1/posts/all_time")
  Observable<List<Post>> postsAllTime(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/posts/featured")
  Observable<List<Post>> postsFeatured();

  /**
   * Overload of postsFeatured that adds paging bounds; the no-argument form sends no bounds.
   */
  @GET("api/v1/posts/featured")
  Observable<List<Post>> postsFeatured(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/posts/new")
  Observable<List<Post>> postsNew(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/posts/trending")
  Observable<List<Post>> postsTrending(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  @GET("api/v1/posts/verified")
  Observable<List<Post>> postsVerified(
    @Query("max_id") String maxId,
    @Query("min_id") String minId
  );

  /**
   * The path starts with a slash, so it resolves from the host root instead of under the base
   * URL's path.
   */
  @DELETE("/api/v1/posts/{id}/live_stream")
  Observable<LiveStream> stopLiveStream(@Path("id") String postId);

  @POST("api/v1/posts/{postId}/subscribe")
  Observable<PostSubscription> subscribe(@Path("postId") String postId);

  @DELETE("api/v1/posts/{post_id}/likes")
  Observable<Like> unlike(@Path("post_id") String postId);

  @DELETE("api/v1/posts/{postId}/unsubscribe")
  Observable<PostSubscription> unsubscribe(@Path("postId") String postId);

  @Multipart
  @PUT("api/v1/posts/{postId}")
  Observable<Post> updatePost(
    @Path("postId") String postId,
    @PartMap Map<String, String> options
  );
}
