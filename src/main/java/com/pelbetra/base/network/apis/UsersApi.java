package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Presence;
import com.pelbetra.base.models.Success;
import com.pelbetra.base.models.User;
import com.pelbetra.base.models.UserFollow;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API definition for the users/ api.
 */
@SuppressWarnings("unused")
public interface UsersApi {

  /**
   * Trigger a data export request.
   *
   * @return Observable<String>
   */
  @POST("api/v1/exports")
  Observable<String> exportData();

  /**
   * Get the follow status for a User.
   *
   * @param userId String
   * @param id     String
   * @return Flowable<UserFollow>
   */
  @GET("api/v1/users/{user_id}/follows/{id}")
  Flowable<UserFollow> follows(@Path("user_id") String userId, @Path("id") String id);

  /**
   * Fetch details of the current User.
   *
   * @param authorization String
   * @return Flowable<User>
   */
  @GET("api/v1/users/me")
  Flowable<User> me(@Header("Authorization") String authorization);

  /**
   * Enable app notifications for the current user.
   *
   * @param userId String
   * @return Completable
   */
  @POST("api/v1/users/{user_id}/subscriptions")
  Completable notificationOptIn(@Path("user_id") String userId);

  /**
   * Disable app notifications for the current user.
   *
   * @param userId String
   * @return Completable
   */
  @DELETE("api/v1/users/{user_id}/subscriptions")
  Completable notificationOptOut(@Path("user_id") String userId);

  /**
   * Get the presence status for a User.
   *
   * @param userId String
   * @return Flowable<Presence>
   */
  @GET("api/v1/users/{user_id}/presence")
  Flowable<Presence> presence(@Path("user_id") String userId);

  /**
   * Tell the system to send a Reset Password email to the User.
   *
   * @param email String
   * @return Observable<Success>
   */
  @FormUrlEncoded
  @POST("api/v1/community/reset_password")
  Observable<Success> resetPassword(@Header("Authorization") String authHeader, @Field("email") String email);

  /**
   * Update User
   *
   * @param customFieldsVersionHeader String
   * @param body                      RequestBody
   * @return Flowable<User>
   */
  @PUT("api/v1/users/me")
  Flowable<User> updateUser(@Header("X-Lantenia-Custom-Fields-Version") String customFieldsVersionHeader, @Body RequestBody body);

  /**
   * Update the User Cover image.
   *
   * @param coverImage MultipartBody.Part
   * @return Flowable<User>
   */
  @Multipart
  @PUT("api/v1/users/me")
  Flowable<User> updateUserCoverImage(@Part MultipartBody.Part coverImage);

  /**
   * Update the User Icon.
   *
   * @param icon MultipartBody.Part
   * @return Flowable<User>
   */
  @Multipart
  @PUT("api/v1/users/me")
  Flowable<User> updateUserIcon(@Part MultipartBody.Part icon);

  /**
   * Get the details for a User.
   *
   * @param userId String
   * @return Flowable<User>
   */
  @GET("api/v1/users/{id}")
  Flowable<User> user(@Path("id") String userId);

  /**
   * Get a list of Users based on query parameters.
   *
   * @param query String
   * @param max_id String
   * @param since_id String
   * @param filter String
   * @return Observable<List<User>>
   */
  @GET("api/v1/users")
  Observable<List<User>> userSearch(@Query("q") String query,
                                    @Query("filter") String filter,
                                    @Query("max_id") String max_id,
                                    @Query("min_id") String since_id);

  /**
   * Get Users from the all-time list.
   *
   * @param max_id String
   * @param since_id String
   * @param count int
   * @return Observable<List<User>>
   */
  @GET("api/v1/users/all_time")
  Observable<List<User>> usersAllTime(@Query("max_id") String max_id, @Query("min_id") String since_id, @Query("count") int count);

  /**
   * Get Users who have been featured.
   *
   * @return Observable<List<User>>
   */
  @GET("api/v1/users/featured")
  Observable<List<User>> usersFeatured();

  /**
   * Get new Users.
   *
   * @param max_id String
   * @param since_id String
   * @param count int
   * @return Observable<List<User>>
   */
  @GET("api/v1/users/new")
  Observable<List<User>> usersNew(@Query("max_id") String max_id, @Query("min_id") String since_id, @Query("count") int count);

  /**
   * Get trending Users.
   *
   * @param max_id String
   * @param since_id String
   * @param count int
   * @return Observable<List<User>>
   */
  @GET("api/v1/users/trending")
  Observable<List<User>> usersTrending(@Query("max_id") String max_id, @Query("min_id") String since_id, @Query("count") int count);

  /**
   * Get verified Users.
   *
   * @param max_id String
   * @param since_id String
   * @param count int
   * @return Observable<List<User>>
   */
  @GET("api/v1/users/verified")
  Observable<List<User>> usersVerified(@Query("max_id") String max_id, @Query("min_id") String since_id, @Query("count") int count);

  /**
   * Get custom fields validation details
   *
   * @return Flowable<Map<String, List<String>>>
   */
  @GET("api/v1/users/me/validate_custom_fields")
  Flowable<Map<String, List<String>>> validateCustomFields();

}
