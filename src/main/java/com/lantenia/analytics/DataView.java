/*
 * A view impression: wraps a View in a ViewWrapper, checks visibility through it, and serializes
 * id, meta, timestamp and the last visibility seen.
 */
package com.lantenia.analytics;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class DataView extends Data {

  private static final String JSON_VISIBLE = "visible";

  private ViewWrapper viewWrapper;

  private boolean visible;

  DataView(View view, String id, Map<String, Object> meta) {
    this(id, meta, new ViewWrapper(view));
  }

  DataView(String id, Map<String, Object> meta, ViewWrapper viewWrapper) {
    setId(id);
    setMeta(meta == null ? new HashMap<String, Object>() : meta);
    this.viewWrapper = viewWrapper;
  }

  boolean wasGarbageCollected() {
    return viewWrapper.wasGarbageCollected();
  }

  boolean isVisible() {
    // Caches the result so toJson reports the most recent check; the value stays false if
    // isVisible was never called.
    visible = viewWrapper.isVisible();
    Logger.log("isVisible() id=%s visible=%b hashCode=%d", getId(), visible, viewWrapper.hashCode());
    return visible;
  }

  @Override
  public boolean shouldFilter() {
    return !isVisible();
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof DataView) {
      DataView view = (DataView) other;
      // Equality comes from the wrapper alone, so two items for the same view are equal even with
      // different ids or meta.
      return viewWrapper.equals(view.viewWrapper);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant hash keeps equal items in the same bucket, whatever the wrapper's own hash is.
    return 0;
  }

  @Override
  JSONObject toJson() {
    JSONObject object = new JSONObject();
    try {
      object.put(JSON_ID, getId());
      object.put(JSON_META, new JSONObject(getMeta()));
      object.put(JSON_TIMESTAMP, Util.getDateString(getCurrentTime()));
      object.put(JSON_VISIBLE, visible);
    } catch (JSONException exception) {
      Logger.log("Could not serialize view data");
    }
    return object;
  }
}
