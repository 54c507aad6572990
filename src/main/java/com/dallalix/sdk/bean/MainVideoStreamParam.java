/*
 * Encoding settings for a published video stream: how many layers to encode, the maximum
 * resolution and frame rate, a per-layer bitrate array and the media index of the video.
 * Resolution is kept as a RESOLUTION enum but read back as its ordinal int, so its setter and
 * getter use different types. All fields are mutable through setters.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.RESOLUTION;

import java.util.Arrays;

/**
 * 码流的编码相关参数
 */
public class MainVideoStreamParam {
    int layerCount;  // 期望编码器具备的码流层数(需要小于设备编码器支持的层数)
    RESOLUTION maxResolution; // 最大分辨率，该分辨率在层数大于1时有效
    int maxFps;  // 最大帧率，该分辨率在层数大于1时有效。
    /**
     * Index i holds layer i, so with layerCount 3 the entries bitrate[0] to bitrate[2] apply and
     * bitrate[0] is the top layer. The constructor does not check the array length against
     * layerCount.
     */
    int[] bitrate; // 设定的最大码率，码率在层数大于1时有效  0索引层为最上层
    int mediaIndex; // 表示视频的媒体索引

    public MainVideoStreamParam(int layerCount, RESOLUTION maxResolution, int maxFps, int[] bitrate, int mediaIndex) {
        this.layerCount = layerCount;
        this.maxResolution = maxResolution;
        this.maxFps = maxFps;
        this.bitrate = bitrate;
        this.mediaIndex = mediaIndex;
    }

    public int getLayerCount() {
        return layerCount;
    }

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
    }

    /**
     * Returns the enum's ordinal, not the RESOLUTION value that was set.
     */
    public int getMaxResolution() {
        return maxResolution.ordinal();
    }

    public void setMaxResolution(RESOLUTION maxResolution) {
        this.maxResolution = maxResolution;
    }

    public int getMaxFps() {
        return maxFps;
    }

    public void setMaxFps(int maxFps) {
        this.maxFps = maxFps;
    }

    /**
     * Returns the stored array itself, so writes through it change this object.
     */
    public int[] getBitrate() {
        return bitrate;
    }

    public void setBitrate(int[] bitrate) {
        this.bitrate = bitrate;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    @NonNull
    @Override
    public String toString() {
        // Tagged PublishVideoStreamParam, and it prints the bitrate array under the name
        // maxBitrate.
        return "PublishVideoStreamParam{" +
                ", layerCount=" + layerCount +
                ", maxResolution=" + maxResolution +
                ", maxFps=" + maxFps +
                ", maxBitrate=" + Arrays.toString(bitrate) +
                ", mediaIndex=" + mediaIndex +
                '}';
    }
}
