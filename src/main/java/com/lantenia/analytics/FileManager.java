/*
 * Connects the two trackers to disk: initialize registers this object as their callback, so
 * batches of views and events arrive in trackViews and trackEvents and are appended by two
 * FileHandlers. The methods that list files force a roll first, so the list also covers what was
 * in the current file.
 */
package com.lantenia.analytics;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;

class FileManager implements TrackerView.Callback, TrackerEvent.Callback {

    private TrackerView trackerView;
    private TrackerEvent trackerEvent;

    private FileHandler<DataView> fileDataView;
    private FileHandler<DataEvent> fileDataEvent;

    /**
     * Names of the two data files; FileHandler's filter also compares against FILE_VIEWS.
     */
    static final String FILE_VIEWS = "views.data";
    static final String FILE_EVENTS = "events.data";

    private Context context;
    private boolean initialized;

    FileManager(TrackerView trackerView, TrackerEvent trackerEvent) {
        this.trackerView = trackerView;
        this.trackerEvent = trackerEvent;

        // files
        fileDataView = new FileHandler<>(FILE_VIEWS);
        fileDataEvent = new FileHandler<>(FILE_EVENTS);
    }

    boolean initialize(Context context) {
        if (initialized) {
            return false;
        }

        this.context = context.getApplicationContext();

        // set callbacks
        trackerView.setCallback(this);
        trackerEvent.setCallback(this);

        // file initialization
        fileDataView.initialize(this.context);
        fileDataEvent.initialize(this.context);

        initialized = true;
        return true;
    }

    List<File> getImpressionFiles() {
        // If no current file exists the rename fails quietly and only older rolled files are
        // listed.
        fileDataView.rollFile(true);
        return fileDataView.getRolledFiles();
    }

    List<File> getEngagementFiles() {
        fileDataEvent.rollFile(true);
        return fileDataEvent.getRolledFiles();
    }

    /**
     * Deletes both handlers' files and clears the flag so initialize can register the callbacks
     * again.
     */
    void reset() {
        if (!initialized) {
            return;
        }

        fileDataView.reset();
        fileDataEvent.reset();

        initialized = false;
        context = null;
    }

    @Override
    public void trackViews(Set<DataView> dataToTrack) {
        fileDataView.track(dataToTrack);
    }

    @Override
    public void trackEvents(Set<DataEvent> dataToTrack) {
        fileDataEvent.track(dataToTrack);
    }
}
