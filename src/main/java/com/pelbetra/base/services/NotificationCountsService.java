package com.pelbetra.base.services;

import androidx.annotation.NonNull;

import com.pelbetra.base.models.NotificationCounts;
import com.pelbetra.base.network.apis.NotificationCountsApi;

import io.reactivex.Observable;

/**
 * Handles all the validations and business logic around counts
 *
 * Network responsibilities are delegated to injected api interfaces
 */
public class NotificationCountsService {

  private final NotificationCountsApi notificationCountsApi;

  public NotificationCountsService(@NonNull NotificationCountsApi notificationCountsApi) {
    this.notificationCountsApi = notificationCountsApi;
  }

  public Observable<NotificationCounts> getNotificationCounts() {
    return notificationCountsApi.getNotificationCounts();
  }

  public Observable<NotificationCounts> resetNotificationsCount(final String field) {
    return notificationCountsApi.resetNotificationsCount(field);
  }
}
