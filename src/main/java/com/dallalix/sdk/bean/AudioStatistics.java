/*
 * Immutable snapshot of an audio stream's bitrate and packet loss rate, set once in the
 * constructor and read through two getters. The units of both doubles come from whoever builds the
 * object; nothing here scales or checks them.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

public class AudioStatistics {
    double bitrate;
    double lossRate;  // 丢包率

    public AudioStatistics(double bitrate, double lossRate) {
        this.bitrate = bitrate;
        this.lossRate = lossRate;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getLossRate() {
        return lossRate;
    }

    @NonNull
    @Override
    public String toString() {
        return "AudioStatistics{" +
                "bitrate=" + bitrate +
                ", lossRate=" + lossRate +
                '}';
    }
}
