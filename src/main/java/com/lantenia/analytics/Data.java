/*
 * Base for tracked items: each records an id, a meta map and its creation time in milliseconds.
 * Subclasses supply JSON serialization and say whether the item is filtered out.
 */
package com.lantenia.analytics;

import java.util.Map;

import org.json.JSONObject;

abstract class Data {

  protected static final String JSON_ID = "id";

  protected static final String JSON_META = "meta";

  protected static final String JSON_TIMESTAMP = "timestamp";

  private long currentTime;

  private String id;

  private Map<String, Object> meta;

  Data() {
    setCurrentTime(System.currentTimeMillis());
  }

  void setId(String id) {
    this.id = id;
  }

  String getId() {
    return id;
  }

  void setMeta(Map<String, Object> meta) {
    this.meta = meta;
  }

  Map<String, Object> getMeta() {
    return meta;
  }

  void setCurrentTime(long currentTime) {
    this.currentTime = currentTime;
  }

  long getCurrentTime() {
    return currentTime;
  }

  abstract JSONObject toJson();

  /**
   * DataView answers true when its view is not visible; events and notifications answer false.
   */
  abstract boolean shouldFilter();
}
