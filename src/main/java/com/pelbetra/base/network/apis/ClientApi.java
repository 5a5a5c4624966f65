/*
 * Declares Retrofit calls that fetch the data policy, privacy policy and terms of service, and
 * record whether a terms-of-service version was accepted. Each call takes its Authorization header
 * value as an argument.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.DataPolicy;
import com.pelbetra.base.models.PrivacyPolicy;
import com.pelbetra.base.models.TermsOfService;
import com.pelbetra.base.models.UserTermsOfService;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ClientApi {
  /**
   * accepted is a primitive boolean, so the accepted query parameter is always sent, as true or
   * false.
   */
  @POST("api/v1/terms_of_service/{id}/accept")
  Observable<UserTermsOfService> acceptTermsOfService(
    @Header("Authorization") String authorization,
    @Path("id") String id,
    @Query("accepted") boolean accepted
  );

  @GET("api/v1/data_policy")
  Observable<DataPolicy> getDataPolicy(@Header("Authorization") String authorization);

  @GET("api/v1/privacy_policy")
  Observable<PrivacyPolicy> getPrivacyPolicy(@Header("Authorization") String authorization);

  @GET("api/v1/terms_of_service")
  Observable<TermsOfService> getTermsOfService(@Header("Authorization") String authorization);
}
