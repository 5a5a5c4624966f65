/*
 * Declares Retrofit endpoints that create, delete and update provider accounts. Each call returns
 * an RxJava Observable of the ProviderAccount that the server sends back.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.ProviderAccount;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit API definition for the provider_accounts API.
 */
@SuppressWarnings("unused")
public interface ProviderAccountsApi {

  /**
   * Sent as a form-encoded body, with each value keyed as provider_account[...] in bracketed form
   * notation.
   */
  @FormUrlEncoded
  @POST("api/v1/provider_accounts")
  Observable<ProviderAccount> createProviderAccount(@Field("provider_account[provider]") String provider,
                                                    @Field("provider_account[provider_id]") String providerId,
                                                    @Field("provider_account[auth_token]") String authToken,
                                                    @Field("provider_account[auth_token_secret]") String authTokenSecret);

  /**
   * The parameter is named providerId, but its value fills the {id} path segment.
   */
  @DELETE("api/v1/provider_accounts/{id}")
  Observable<ProviderAccount> deleteProviderAccount(@Path("id") String providerId);

  /**
   * Unlike createProviderAccount, this call sends the new auth token in the query string, not in a
   * form body.
   */
  @PUT("api/v1/provider_accounts/{id}")
  Observable<ProviderAccount> updateProviderAccount(@Path("id") String id,
                                                    @Query("auth_token") String authToken);
}
