// Stand-in for the per-session state publisher of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.publisher;

/**
 * Holds what has been published for one ad session; for now the device volume.
 */
public class AdSessionStatePublisher {

    private volatile float volume;

    public void a(float volume) {
        this.volume = volume;
    }

    public float getDeviceVolume() {
        return volume;
    }
}
