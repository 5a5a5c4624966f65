/*
 * Wraps a private SharedPreferences file that holds the device id and the identity JSON as a
 * string. initialize must be called once with a Context before any getter or setter, because the
 * SharedPreferences reference is null until then. Later calls to initialize return false and
 * change nothing.
 */
package com.lantenia.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class Preferences {

  private static final String PREFS_NAME = "LYT-PreferencesFile";
  private static final String KEY_DEVICE_ID = "device_id";
  private static final String KEY_IDENTITY = "identity";

  private SharedPreferences preferences;
  private boolean initialized;

  boolean initialize(Context context) {
    if (initialized) {
      return false;
    }

    preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    initialized = true;
    return true;
  }

  String getDeviceId() {
    return preferences.getString(KEY_DEVICE_ID, null);
  }

  void setDeviceId(String deviceId) {
    set(KEY_DEVICE_ID, deviceId);
  }

  JSONObject getIdentity() {
    // A missing key defaults to "{}", and text that fails to parse also becomes an empty object,
    // so callers never get null.
    String identity = preferences.getString(KEY_IDENTITY, "{}");

    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(identity);
    } catch (JSONException ex) {
      jsonObject = new JSONObject();
    }

    return jsonObject;
  }

  void setIdentity(JSONObject identity) {
    set(KEY_IDENTITY, identity.toString());
  }

  private void set(String key, Object o) {
    // Null removes the key. A value of any type other than the five handled below puts nothing,
    // but the commit still runs.
    if (o == null) {
      preferences.edit().remove(key).apply();
    } else {
      SharedPreferences.Editor edit = preferences.edit();

      if (o instanceof String) {
        edit.putString(key, (String) o);
      } else if (o instanceof Boolean) {
        edit.putBoolean(key, (Boolean) o);
      } else if (o instanceof Float) {
        edit.putFloat(key, (Float) o);
      } else if (o instanceof Integer) {
        edit.putInt(key, (Integer) o);
      } else if (o instanceof Long) {
        edit.putLong(key, (Long) o);
      }

      // Using a synchronous call here as it ensures that the data is saved even if the app
      // is terminated right after the call.
      edit.commit();
    }
  }
}
