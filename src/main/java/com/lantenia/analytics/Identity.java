/*
 * Keeps the user's identity as a JSON object of properties, persists it through Preferences and
 * sends it with ApiService.uploadUser. initialize loads the stored object; on a first run it
 * creates a locked device id and a random user id. addProperty then changes a key, saves the whole
 * object and schedules an upload DEBOUNCE ms later. Keys in finalized can be set once and are
 * ignored afterward. reset empties both the stored and the in-memory state.
 */
package com.lantenia.analytics;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class Identity {

    static final String DEVICE_ID = "device_id";
    static final String USER_ID = "user_id";

    private ApiService apiService;
    private DeviceManager deviceManager;
    private Preferences preferences;
    private JSONObject properties;
    private ClearableExecutorService executor;
    private Set<String> finalized;
    private boolean initialized;

    /**
     * Milliseconds between a property change and the upload it schedules.
     */
    private static final long DEBOUNCE = 5000L;

    Identity(ApiService apiService, DeviceManager deviceManager, Preferences preferences) {
        this(apiService, deviceManager, preferences, new ClearableExecutorService());
    }

    Identity(ApiService apiService, DeviceManager deviceManager, Preferences preferences, ClearableExecutorService executor) {
        this.apiService = apiService;
        this.deviceManager = deviceManager;
        this.preferences = preferences;
        this.executor = executor;

        properties = new JSONObject();
        finalized = new HashSet<>();
    }

    boolean initialize() {
        if (initialized) {
            return false;
        }

        // Preferences gives an empty object both when nothing is stored and when the stored text
        // is not valid JSON, so either case counts as a new user below.
        properties = preferences.getIdentity();

        if (properties.length() == 0) {
            // This is a new user, assign them generated ids.
            addProperty(DEVICE_ID, deviceManager.getDeviceUuid(), true);
            addProperty(USER_ID, UUID.randomUUID().toString());
        } else {
            // This is not a new user, so don't edit the device id.
            finalized.add(DEVICE_ID);
        }

        initialized = true;
        return true;
    }

    void reset() {
        if (!initialized) {
            return;
        }

        properties = new JSONObject();
        finalized.clear();
        initialized = false;
        // Persisting the empty object means the next initialize sees length 0 and generates fresh
        // ids.
        preferences.setIdentity(properties);

        executor.clear();
    }

    void addProperty(String key, Object value) {
        addProperty(key, value, false);
    }

    void addProperty(String key, Object value, boolean shouldFinalize) {
        // A finalized key is dropped silently, with no save and no upload. After initialize,
        // device_id is always in this set.
        if (finalized.contains(key)) {
            return;
        }

        if (shouldFinalize) {
            finalized.add(key);
        }

        try {
            properties.put(key, value);
        } catch (JSONException ex) {
            Logger.log("Could not put value in identity");
        }

        // Every change clears the executor and schedules a new upload 5000 ms later. The runnable
        // reads properties when it runs, so it sends the whole object as it is at that moment.
        executor.clear();
        executor.schedule(new UploadRunnable(this), DEBOUNCE, TimeUnit.MILLISECONDS);
        preferences.setIdentity(properties);
    }

    void addProperties(Map<String, Object> properties) {
        Iterator iterator = properties.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry)iterator.next();
            addProperty((String) pair.getKey(), pair.getValue());
        }
    }

    String getUserId() {
        try {
            return properties.getString(USER_ID);
        } catch (JSONException ex) {
            Logger.log("Could not retrieve user id");
        }

        // An identity without user_id, including any call before initialize, yields an empty
        // string.
        return "";
    }

    private static class UploadRunnable implements Runnable {

        private Identity identity;

        UploadRunnable(Identity identity) {
            this.identity = identity;
        }

        @Override
        public void run() {
            identity.apiService.uploadUser(identity.properties);
        }
    }
}
