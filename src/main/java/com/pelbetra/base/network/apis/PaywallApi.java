/*
 * Looks up paywalls that guard a permission, passing its hrn and action as the permission[hrn] and
 * permission[action] query parameters.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Paywall;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PaywallApi {
  @GET("api/v1/paywalls")
  Observable<List<Paywall>> findPaywalls(
    @Query("permission[hrn]") String permissionHrn,
    @Query("permission[action]") String permissionAction
  );
}
