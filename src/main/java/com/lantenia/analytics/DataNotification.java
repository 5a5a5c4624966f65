/*
 * Payload for a push notification that was received or opened. It holds the notification id,
 * device uuid, user id, the "android" source and meta, with no timestamp, and it is never
 * filtered.
 */
package com.lantenia.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DataNotification extends Data {

  private static final String JSON_NOTIFICATION_UUID = "notification_uuid";

  private String userId;

  private String deviceUuid;

  DataNotification(String uuid, String deviceUuid, String userId, Map<String, Object> meta) {
    setId(uuid);
    setMeta(meta == null ? new HashMap<String, Object>() : meta);
    this.deviceUuid = deviceUuid;
    this.userId = userId;
  }

  @Override
  JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      // The id is written under notification_uuid rather than id, and the user id goes under the
      // user_uuid key.
      object.put(JSON_NOTIFICATION_UUID, getId());
      object.put(AnalyticsConstants.DEVICE_UUID, deviceUuid);
      object.put(AnalyticsConstants.USER_UUID, userId);
      object.put(AnalyticsConstants.SOURCE, AnalyticsConstants.OS_NAME);
      object.put(JSON_META, new JSONObject(getMeta()));
    } catch (JSONException exception) {
      Logger.log("Could not serialize notification data");
    }
    return object;
  }

  @Override
  public boolean shouldFilter() {
    return false;
  }
}
