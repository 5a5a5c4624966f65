/*
 * Declares two Retrofit calls, each with a caller-supplied Authorization header: one fetches the
 * current community, the other the application registered for a community slug.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Application;
import com.pelbetra.base.models.Community;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface CommunityApi {
  @GET("api/v1/community")
  Flowable<Community> community(@Header("Authorization") String authorization);

  @GET("api/v1/community/{slug}/application")
  Flowable<Application> getAuthorizationForSlug(@Header("Authorization") String authorization, @Path("slug") String slug);
}
