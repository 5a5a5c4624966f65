package com.pelbetra.base.utils;

public class VideoBitrateCalculator {
    private VideoBitrateCalculator() {
        throw new AssertionError("Cannot instantiate");
    }

    public static int getBitrateKbps(double bandwidthMbps, boolean isWifi) {
        double allowedBandwidth;

        if (isWifi) {
            allowedBandwidth = 0.7; // 70% allocated bandwidth
        } else {
            allowedBandwidth = 0.5; // 50% allocated bandwidth
        }

        // convert from mbps to kbps
        bandwidthMbps *= 1024;

        // take allocated bandwidth into account
        bandwidthMbps *= allowedBandwidth;

        // bitrate needs to be between 500kbps and 3000kbps
        bandwidthMbps = Math.max(500, bandwidthMbps);
        bandwidthMbps = Math.min(3000, bandwidthMbps);

        return (int) bandwidthMbps;
    }
}
