/*
 * Declares Retrofit calls for precommunities: creating and updating one from multipart form
 * fields, fetching one, and checking whether a community slug is free. Every call takes an
 * explicit Authorization header, and the two read calls also carry a device id.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.Available;
import com.pelbetra.base.models.Precommunity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrecommunitiesApi {
  @Multipart
  @POST("api/v1/precommunities")
  Flowable<Precommunity> createPrecommunity(
    @Header("Authorization") String authorization,
    @PartMap Map<String, String> options
  );

  /**
   * The device id travels as the precommunity[device_id] query parameter, while the slug check
   * below names it device_id.
   */
  @GET("api/v1/precommunities/{id}")
  Flowable<Precommunity> getPrecommunity(
    @Header("Authorization") String authorization,
    @Path("id") String precommunityId,
    @Query("precommunity[device_id]") String deviceId
  );

  @GET("api/v1/community_slugs/{slug}/available")
  Flowable<Available> isSlugAvailable(
    @Header("Authorization") String authorization,
    @Path("slug") String slug,
    @Query("device_id") String deviceId
  );

  @Multipart
  @PUT("api/v1/precommunities/{id}")
  Flowable<Precommunity> updatePrecommunity(
    @Header("Authorization") String authorization,
    @Path("id") String postId,
    @PartMap Map<String, String> options
  );
}
