/*
 * Reads and resets notification counters; both paths start with a slash, so Retrofit resolves them
 * from the host root. The reset call names the counter to clear in the field query parameter and
 * returns the updated counts.
 */
package com.pelbetra.base.network.apis;

import com.pelbetra.base.models.NotificationCounts;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationCountsApi {
  @POST("/api/v1/notification_counts/reset")
  Observable<NotificationCounts> resetNotificationsCount(@Query("field") String field);

  /**
   * Get `notification_counts`
   * @return counts in a NotificationCounts object
   */
  @GET("/api/v1/notification_counts")
  Observable<NotificationCounts> getNotificationCounts();
}
