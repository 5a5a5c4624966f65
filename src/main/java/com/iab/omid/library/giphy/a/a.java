package com.iab.omid.library.giphy.a;

public class a {

    /**
     * Calculate the relative volume between 0 and 1, where 0 is totally silent and 1 is as loud as possible
     * @param streamVolume is a value between 0 and streamMaxVolume
     * @param streamMaxVolume represents the device max volume
     * @return a value between 0 and 1
     */
    public float a(int streamVolume, int streamMaxVolume) {
        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            return 0;
        }
        float volume = (float) streamVolume / (float) streamMaxVolume;
        return volume > 1 ? 1 : volume;
    }

}
