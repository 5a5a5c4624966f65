/*
 * A tracked engagement event: id, engagement type and meta are serialized with the creation
 * timestamp formatted by Util.getDateString, and it is never filtered.
 */
package com.lantenia.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DataEvent extends Data {

  private static final String JSON_ENGAGEMENT_TYPE = "engagement_type";

  private String engagementType;

  DataEvent(String id, String engagementType, Map<String, Object> meta) {
    setId(id);
    // A null meta becomes an empty map, so toJson always emits a meta object.
    setMeta(meta == null ? new HashMap<String, Object>() : meta);
    this.engagementType = engagementType;
  }

  @Override
  JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      object.put(JSON_ID, getId());
      object.put(JSON_META, new JSONObject(getMeta()));
      object.put(JSON_TIMESTAMP, Util.getDateString(getCurrentTime()));
      object.put(JSON_ENGAGEMENT_TYPE, engagementType);
    } catch (JSONException exception) {
      Logger.log("Could not serialize event data");
    }
    return object;
  }

  @Override
  public boolean shouldFilter() {
    return false;
  }
}
