/*
 * Fetches the permission set with a single GET, decoded as one object rather than a list.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.PermissionSet;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface PermissionSetsApi {
  @GET("api/v1/permission_sets")
  Observable<PermissionSet> permissionSet();
}
