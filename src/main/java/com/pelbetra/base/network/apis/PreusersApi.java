package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Preuser;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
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

/**
 * Retrofit API definition for the preusers api.
 */
@SuppressWarnings("unused")
public interface PreusersApi {

  /**
   * Create a new Preuser
   *
   * @param authorization String
   * @param params        Map<String, String>
   * @return Flowable<Response < Preuser>>
   */
  @Multipart
  @POST("api/v1/preusers")
  Flowable<Response<Preuser>> createPreuser(@Header("Authorization") String authorization, @PartMap Map<String, String> params);

  /**
   * Create a new Preuser from Facebook
   *
   * @param authorization          String
   * @param facebookTokenInputHash String
   * @param params                 Map<String, String>
   * @return Flowable<Response < Preuser>>
   */
  @Multipart
  @POST("api/v1/preusers")
  Flowable<Response<Preuser>> createPreuserFacebook(@Header("Authorization") String authorization, @Header("X-Lantenia-Facebook-Token") String facebookTokenInputHash, @PartMap Map<String, String> params);

  /**
   * Create a new Preuser from Twitter
   *
   * @param authorization                 String
   * @param twitterAuthServiceProviderHeader String
   * @param xVerifyHeader                    String
   * @param params                           Map<String, String>
   * @return Flowable<Response < Preuser>>
   */
  @Multipart
  @POST("api/v1/preusers")
  Flowable<Response<Preuser>> createPreuserTwitter(@Header("Authorization") String authorization,
                                                   @Header("X-Auth-Service-Provider") String twitterAuthServiceProviderHeader,
                                                   @Header("X-Verify-Credentials-Authorization") String xVerifyHeader,
                                                   @PartMap Map<String, String> params);

  /**
   * Delete a Preuser
   *
   * @param authorization String
   * @param id            String
   * @param deviceId      String
   * @return Flowable<Preuser>
   */
  @DELETE("api/v1/preusers/{id}")
  Flowable<Preuser> deletePreuser(@Header("Authorization") String authorization, @Path("id") String id,
                                  @Query("preuser[device_id]") String deviceId);

  /**
   * Fetch a Preuser
   *
   * @param authorization String
   * @param id            String
   * @param deviceId      String
   * @return Flowable<Preuser>
   */
  @GET("api/v1/preusers/{id}")
  Flowable<Preuser> getPreuser(@Header("Authorization") String authorization, @Path("id") String id,
                               @Query("preuser[device_id]") String deviceId);

  /**
   * Check if email is available
   *
   * @param authorization String
   * @param email         String
   * @param devideId      String
   * @return Flowable<Available>
   */
  @GET("api/v1/emails/{email}/available")
  Flowable<Available> isEmailAvailable(@Header("Authorization") String authorization, @Path("email") String email,
                                       @Query("device_id") String devideId);

  /**
   * Check if username is available
   *
   * @param authorization String
   * @param username      String
   * @param devideId      String
   * @return Flowable<Available>
   */
  @GET("api/v1/usernames/{username}/available")
  Flowable<Available> isUsernameAvailable(@Header("Authorization") String authorization, @Path("username") String username,
                                          @Query("device_id") String devideId);

  /**
   * Migrate a Preuser to User
   *
   * @param authorization String
   * @param id            String
   * @param deviceId      String
   * @return Flowable<Preuser>
   */
  @POST("api/v1/preusers/{id}/migrate")
  Flowable<Preuser> migratePreuser(@Header("Authorization") String authorization, @Path("id") String id,
                                   @Query("preuser[device_id]") String deviceId);

  /**
   * Resend email verification for Preuser
   *
   * @param authorization String
   * @param id            String
   * @param deviceId      String
   * @return Completable
   */
  @POST("/api/v1/preusers/{id}/send_confirmation")
  Completable resendEmail(@Header("Authorization") String authorization, @Path("id") String id, @Query("preuser[device_id]") String deviceId);

  /**
   * Update Preuser
   *
   * @param authorization String
   * @param id            String
   * @param params        Map<String,String>
   * @return Flowable<Preuser>
   */
  @Multipart
  @PUT("api/v1/preusers/{id}")
  Flowable<Preuser> updatePreuser(@Header("Authorization") String authorization, @Path("id") String id, @PartMap Map<String, String> params);

  /**
   * Update Preuser custom fields
   *
   * @param authorization             String
   * @param customFieldsVersionHeader String
   * @param id                        String
   * @param parts                     MultipartBody.Part...
   * @return Flowable<Preuser>
   */
  @Multipart
  @PUT("api/v1/preusers/{id}")
  Flowable<Preuser> updatePreuserCustomFields(@Header("Authorization") String authorization,
                                         @Header("X-Lantenia-Custom-Fields-Version") String customFieldsVersionHeader,
                                         @Path("id") String id,
                                         @Part MultipartBody.Part... parts);

  /**
   * Confirm a Preuser
   *
   * @param confirmation_token String
   * @return Flowable<String>
   */
  @GET("/preusers/confirmation")
  Flowable<String> confirmPreuser(@Query("confirmation_token") String confirmation_token);

}
