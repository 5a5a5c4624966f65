// Stand-in for the volume listener contract of the measurement SDK (not served by any registry); written from its callers in this tree.
package com.iab.omid.library.giphy.a;

/**
 * Receives the device media volume (0 to 1) when it changes.
 */
public interface c {
    void a(float volume);
}
