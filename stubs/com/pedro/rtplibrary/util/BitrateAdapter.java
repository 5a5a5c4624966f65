// Stand-in for pedroSG94's rtmp-rtsp-stream-client 1.x (only on JitPack, not served): adapts the
// video bitrate to what the connection carries.
package com.pedro.rtplibrary.util;

/**
 * Told the bitrate measured on the connection and whether the send queue is congested, it lowers
 * the target by a fifth on congestion and raises it by a tenth otherwise, never above the maximum,
 * and reports each new target through {@link Listener#onBitrateAdapted}.
 */
public class BitrateAdapter {

    public interface Listener {
        void onBitrateAdapted(int bitrate);
    }

    private static final int MIN_BITRATE = 64 * 1024;

    private final Listener listener;
    private int maxBitrate;
    private int current;

    public BitrateAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setMaxBitrate(int bitrate) {
        this.maxBitrate = bitrate;
        this.current = bitrate;
    }

    public void adaptBitrate(long actualBitrate, boolean hasCongestion) {
        int base = current > 0 ? current : (int) Math.min(Integer.MAX_VALUE, actualBitrate);
        int next = hasCongestion ? (int) (base * 0.8f) : (int) (base * 1.1f);
        if (maxBitrate > 0) {
            next = Math.min(next, maxBitrate);
        }
        next = Math.max(next, MIN_BITRATE);
        if (next != current) {
            current = next;
            if (listener != null) {
                listener.onBitrateAdapted(next);
            }
        }
    }
}
