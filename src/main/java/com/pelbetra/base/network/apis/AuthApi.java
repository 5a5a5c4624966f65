/*
 * Describes the OAuth token endpoints and push-token registration as Retrofit calls. Every token
 * request posts to oauth/token with the grant type fixed in the URL, and the login variants differ
 * only in where the credential travels: a request body, a code query parameter, or provider
 * headers. The refresh call returns a plain Call rather than an Rx type, so a caller can run it
 * synchronously with execute().
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.AccessToken;
import com.pelbetra.base.models.Credentials;
import com.pelbetra.base.models.PushToken;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AuthApi {
  @POST("oauth/token?grant_type=password")
  Observable<AccessToken> authenticate(
    @Header("Authorization") String authorization,
    @Header("X-Lantenia-No-Kick") String noKick,
    @Body Credentials credentials
  );

  /**
   * Exchanges a one-time code; the redirect_uri is the OAuth out-of-band value, so no redirect
   * takes place.
   */
  @POST("oauth/token?grant_type=authorization_code&redirect_uri=urn:ietf:wg:oauth:2.0:oob")
  Observable<AccessToken> authenticateAs(
    @Header("Authorization") String authorization,
    @Header("X-Lantenia-No-Kick") String noKick,
    @Query("code") String code
  );

  /**
   * username and password are fixed as empty in the URL, and the provider token travels in the
   * X-Lantenia-Facebook-Token header instead.
   */
  @POST("oauth/token?grant_type=password&username=&password=")
  Observable<AccessToken> authenticateFacebook(
    @Header("Authorization") String authorization,
    @Header("X-Lantenia-No-Kick") String noKick,
    @Header("X-Lantenia-Facebook-Token") String facebookToken
  );

  /**
   * Uses the same empty username and password, and passes the service provider and a
   * credentials-verification authorization as headers.
   */
  @POST("oauth/token?grant_type=password&username=&password=")
  Observable<AccessToken> authenticateTwitter(
    @Header("Authorization") String authorization,
    @Header("X-Lantenia-No-Kick") String noKick,
    @Header("X-Auth-Service-Provider") String serviceProvider,
    @Header("X-Verify-Credentials-Authorization") String verifyCredentialsAuthorization
  );

  @POST("oauth/token?grant_type=client_credentials")
  Flowable<AccessToken> clientCredentials(@Header("Authorization") String authorization);

  @FormUrlEncoded
  @POST("api/v1/push_tokens")
  Observable<PushToken> createPushToken(
    @Field("token") String pushToken,
    @Field("device_id") String deviceId
  );

  @DELETE("api/v1/push_tokens/{token}")
  Observable<PushToken> deletePushToken(
    @Header("X-Lantenia-No-Kick") String noKick,
    @Path("token") String token
  );

  /**
   * Refresh - /oauth/token?grant_type=refresh_token
   * @param refresh header value of X-Lantenia-Refresh
   * @param refreshToken q/p of refresh_token
   * @return a call for the refreshed AccessToken
   */
  @POST("oauth/token?grant_type=refresh_token")
  Call<AccessToken> refreshAuthToken(
    @Header("X-Lantenia-Refresh") String refresh,
    @Query("refresh_token") String refreshToken
  );
}
