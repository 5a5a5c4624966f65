package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.ShortLivedToken;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * Retrofit API definition for using Short Lived Tokens.
 */
public interface ShortLivedTokensApi {

  /**
   * Get a Short Lived Token and expiration for a user.
   *
   * @return Flowable<ShortLivedToken>
   */
  @POST("/api/v1/short_lived_tokens")
  Flowable<ShortLivedToken> getShortLivedToken();

}
