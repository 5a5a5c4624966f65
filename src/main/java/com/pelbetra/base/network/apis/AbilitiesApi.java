package com.pelbetra.base.network.apis;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

public interface AbilitiesApi {
  /**
   * Abilities
   * For the current user
   * @return Abilities list.
   */
  @GET("api/v1/abilities")
  Flowable<List<Object>> getAbilities();
}
