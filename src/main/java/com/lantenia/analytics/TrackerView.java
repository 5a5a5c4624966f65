package com.lantenia.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

class TrackerView extends Tracker<DataView, TrackerView.Callback> {

    interface Callback {
        void trackViews(Set<DataView> views);
    }

    private ClearableExecutorService executor;
    private Application application;

    // Number of started activities; zero means the application is in the background.
    private volatile int activityCount = 0;

    // UUID of the latest activity that was started.
    private volatile UUID latestActivityUUID;

    private static final long INTERVAL = 1000;
    private static final long STOP_DELAY = 1000;

    TrackerView() {
        this(new ClearableExecutorService());
    }

    TrackerView(ClearableExecutorService executor) {
        this.executor = executor;
    }

    boolean initialize(Context context) {
        if (getInitialized()) {
            return false;
        }

        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(this);

        return setInitialized();
    }

    @Override
    void track(DataView view) {
        synchronized (getLock()) {
            // Remove the old record of the view first if it exists.
            removeItem(view);

            // Add the view to the set of tracked views.
            addItem(view);
        }

        // Remove any views in the set that may have been garbage collected.
        trim();
    }

    @Override
    void reset() {
        if (!getInitialized()) {
            return;
        }

        synchronized (getLock()) {

            // Unregister lifecycle callbacks from the application.
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
                application = null;
            }

            executor.clear();
            clearItems();

            setInitialized(false);
        }
    }

    UUID getLatestActivityUUID() {
        return latestActivityUUID;
    }

    ClearableExecutorService getExecutor() {
        return executor;
    }

    boolean isBackground() {
        return activityCount == 0;
    }

    private void trim() {
        synchronized (getLock()) {
            Iterator iterator = getItems().iterator();
            while (iterator.hasNext()) {
                DataView dataView = (DataView) iterator.next();
                if (dataView.wasGarbageCollected()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Generate a UUID for the instance of this activity.
        latestActivityUUID = UUID.randomUUID();
        activityCount += 1;

        // Clear any existing executions.
        getExecutor().clear();

        // Execute the runnable again immediately.
        getExecutor().execute(new ViewTrackerRunnable(latestActivityUUID, this));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount = Math.max(0, activityCount - 1);

        getExecutor().schedule(
            new StopRunnable(this), STOP_DELAY, TimeUnit.MILLISECONDS);
    }

    static class StopRunnable implements Runnable {

        TrackerView tracker;

        StopRunnable(TrackerView tracker) {
            this.tracker = tracker;
        }

        @Override
        public void run() {
            if (tracker.isBackground()) {
                Logger.log("Stopping view tracker");
                tracker.getExecutor().clear();
            }
        }
    }

    static class ViewTrackerRunnable implements Runnable {

        UUID activityUUID;
        TrackerView tracker;

        ViewTrackerRunnable(UUID activityUUID, TrackerView tracker) {
            this.activityUUID = activityUUID;
            this.tracker = tracker;
        }

        @Override
        public void run() {

            // Remove any views that have been garbage collected.
            tracker.trim();

            synchronized (tracker.getLock()) {

                // Only report when there are tracked views.
                if (!tracker.getItems().isEmpty()) {

                    // Use the same system time for all the views being tracked.
                    long currentTime = System.currentTimeMillis();

                    if (tracker.getCallback() != null) {
                        for (DataView view : tracker.getItems()) {
                            view.setCurrentTime(currentTime);
                        }
                        tracker.getCallback().trackViews(tracker.getItems());
                    }
                }
            }

            // Make sure that this thread is still running in the same instance of the activity that
            // it starts with.
            if (tracker.getLatestActivityUUID() == activityUUID) {
                tracker.getExecutor().schedule(
                    new ViewTrackerRunnable(activityUUID, tracker), INTERVAL, TimeUnit.MILLISECONDS);
            }
        }
    }
}
