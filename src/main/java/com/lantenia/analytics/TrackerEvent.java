/*
 * Forwards each tracked event straight to the callback as a one-element set, without adding it to
 * the tracked items. setCallback must be called before track.
 */
package com.lantenia.analytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

class TrackerEvent extends Tracker<DataEvent, TrackerEvent.Callback> {

    interface Callback {
        void trackEvents(Set<DataEvent> events);
    }

    boolean initialize() {
        if (getInitialized()) {
            return false;
        }
        return setInitialized();
    }

    @Override
    void track(DataEvent event) {
        synchronized (getLock()) {
            Set<DataEvent> events = new HashSet<>(Collections.singletonList(event));
            getCallback().trackEvents(events);
        }
    }
}
