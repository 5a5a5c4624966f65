/*
 * Uploads stored impression and engagement files each time an activity stops, once initialize has
 * registered it for the application's lifecycle callbacks. The uploading flag keeps a new batch
 * from starting while one is in progress. onActivityStopped sets the flag and posts one runnable
 * per file kind to the handler, and each runnable clears it after all its uploads have called
 * back. reset unregisters the callbacks and clears the flag.
 */
package com.lantenia.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.List;

class UploadManager extends ActivityLifecycle {

    private ApiService apiService;
    private FileManager fileManager;
    private DeviceManager deviceManager;
    private Identity identity;
    private Application application;
    private Handler handler;
    private boolean uploading;
    private boolean initialized;

    UploadManager(ApiService apiService, FileManager fileManager, DeviceManager deviceManager, Identity identity) {
        // new Handler() binds to the Looper of the thread calling this constructor, and both
        // upload runnables run there.
        this(apiService, fileManager, deviceManager, identity, new Handler());
    }

    UploadManager(ApiService apiService, FileManager fileManager, DeviceManager deviceManager,
            Identity identity, Handler handler) {
        this.apiService = apiService;
        this.fileManager = fileManager;
        this.deviceManager = deviceManager;
        this.identity = identity;
        this.handler = handler;
    }

    boolean initialize(Context context) {
        if (initialized) {
            return false;
        }

        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);

        initialized = true;
        return true;
    }

    void reset() {
        if (!initialized) {
            return;
        }

        application.unregisterActivityLifecycleCallbacks(this);
        initialized = false;
        application = null;
        uploading = false;
    }

    /**
     * Reads and writes of uploading are synchronized because the runnables clear it from the
     * handler's thread.
     */
    synchronized boolean getUploading() {
        return uploading;
    }

    private synchronized void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    private boolean canUpload() {
        return !getUploading();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (canUpload()) {
            setUploading(true);
            // The file lists, device uuid and user id are captured now, and the two runnables run
            // in the order posted on the handler's thread.
            handler.post(new UploadImpressions(this, fileManager.getImpressionFiles(),
                         deviceManager.getDeviceUuid(), identity.getUserId()));
            handler.post(new UploadEngagements(this, fileManager.getEngagementFiles(),
                         deviceManager.getDeviceUuid(), identity.getUserId()));
        }

        super.onActivityStopped(activity);
    }

    static class UploadImpressions extends UploadRunnable implements Runnable {

        UploadImpressions(UploadManager uploadManager, List<File> files, String deviceUuid, String userId) {
            super(uploadManager, files, deviceUuid, userId);
        }

        @Override
        public void run() {
            super.run();

            for (File file : getFiles()) {

                // validateFile returns true for an empty file, which it has already deleted and
                // counted down, so only files with content are uploaded.
                if (!validateFile(file)) {
                    getUploadManager().apiService.uploadImpressionData(jsonFromFile(file),
                        getDeviceUuid(), getUserId(), getCallback(file));
                }
            }

            try {
                // Waits until every kept file has been counted down, either by validateFile or by
                // its upload callback, whether or not the upload succeeded.
                getLatch().await();
            } catch (InterruptedException ex) { }
            finally {
                // Clearing the flag in finally lets the next stop start a new batch even if the
                // wait was interrupted.
                getUploadManager().setUploading(false);
            }
        }
    }

    static class UploadEngagements extends UploadRunnable implements Runnable {

        UploadEngagements(UploadManager uploadManager, List<File> files, String deviceUuid, String userId) {
            super(uploadManager, files, deviceUuid, userId);
        }

        @Override
        public void run() {
            super.run();

            for (File file : getFiles()) {

                if (!validateFile(file)) {
                    getUploadManager().apiService.uploadEngagementData(jsonFromFile(file),
                        getDeviceUuid(), getUserId(), getCallback(file));
                }
            }

            try {
                getLatch().await();
            } catch (InterruptedException ex) {
            } finally {
                // As in the impressions runnable, the flag is cleared however the wait ends.
                getUploadManager().setUploading(false);
            }
        }
    }
}
