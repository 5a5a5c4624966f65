/*
 * Builds one Device snapshot per initialization, fetches the advertising ID on a background task,
 * then uploads the device JSON through ApiService and logs the result in callback. getDeviceUuid
 * delegates to that Device, so initialize must run first.
 */
package com.lantenia.analytics;

import android.content.Context;
import android.os.AsyncTask;

class DeviceManager implements ApiService.Callback {

    private Preferences preferences;
    private ApiService apiService;
    private Context context;

    private boolean initialized;
    private Device device;

    DeviceManager(ApiService apiService, Preferences preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
    }

    @Override
    public void callback(boolean successful) {
        if (successful) {
            Logger.log("Successfully uploaded device data");
        } else {
            Logger.log("Could not upload device data");
        }
    }

    boolean initialize(Context context) {
        if (initialized) {
            return false;
        }

        this.context = context.getApplicationContext();
        device = new Device(context, preferences);
        // Runs on AsyncTask's shared executor so the blocking ad-ID lookup stays off this thread;
        // the upload follows when the lookup ends, whether or not it found an ID.
        AsyncTask.execute(new GetGooglePlayAdId());

        initialized = true;
        return true;
    }

    /**
     * Only clears the flag; the next initialize builds a fresh Device and uploads again.
     */
    void reset() {
        initialized = false;
    }

    void updateDeviceInfo() {
        apiService.uploadDevice(device.toJSON(), this);
    }

    String getDeviceUuid() {
        return device.getDeviceUuid();
    }

    class GetGooglePlayAdId implements Runnable {
        @Override
        public void run() {
            device.googlePlayAdId = device.getGooglePlayAdId(context);
            updateDeviceInfo();
        }
    }
}
