/*
 * Immutable snapshot of one video stream's quality: picture size, frame rate, bitrate, packet loss
 * rate and freeze statistics. Values are set once in the constructor and read through getters.
 * Nothing is derived or checked here.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

public class VideoStatistics {
    int width;
    int height;
    int frameRate;
    /**
     * A double while frameRate is an int, so fractional bitrates survive but fractional frame
     * rates do not.
     */
    double bitrate;
    double lossRate;  // 丢包率
    int freezeCount; // 卡顿次数
    /**
     * The time unit is set by the producer. When freezeCount is not zero, dividing this by it
     * gives the mean freeze length: 3 freezes totalling 900 give 300 each.
     */
    int totalFreezesDuration; // 卡顿时长

    public VideoStatistics(int width, int height, int frameRate, double bitrate, double lossRate, int freezeCount, int totalFreezesDuration) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.lossRate = lossRate;
        this.freezeCount = freezeCount;
        this.totalFreezesDuration = totalFreezesDuration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public double getBitrate() {
        return bitrate;
    }

    public double getLossRate() {
        return lossRate;
    }

    public int getFreezeCount() {
        return freezeCount;
    }

    public int getTotalFreezesDuration() {
        return totalFreezesDuration;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoStatistics{" +
                "width=" + width +
                ", height=" + height +
                ", frameRate=" + frameRate +
                ", bitrate=" + bitrate +
                ", lossRate=" + lossRate +
                ", freezeCount=" + freezeCount +
                ", totalFreezesDuration=" + totalFreezesDuration +
                '}';
    }
}
