/*
 * Describes one stream: its type, media index, layer count, the size of the main layer, maximum
 * frame rate and maximum bitrate. The constructor converts the raw int type with
 * STREAM_TYPE.toStreamType. Unlike the other classes here that hold a STREAM_TYPE, getType returns
 * the enum itself rather than its ordinal. There are no setters, so through the public API the
 * values are fixed once built.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.STREAM_TYPE;

public class StreamParam {
    STREAM_TYPE type;
    int mediaIndex;
    int layerCount;  // 码流层数
    int width; // 大路码流宽
    int height; //大路码流高
    int maxFps;  // 最大帧率
    /**
     * A single value for the whole stream, unlike the per-layer array in MainVideoStreamParam.
     */
    int maxBitrate; // 最大码率

    public StreamParam(int type, int mediaIndex, int layerCount, int width, int height, int maxFps, int maxBitrate) {
        this.type = STREAM_TYPE.toStreamType(type);
        this.mediaIndex = mediaIndex;
        this.layerCount = layerCount;
        this.width = width;
        this.height = height;
        this.maxFps = maxFps;
        this.maxBitrate = maxBitrate;
    }

    public STREAM_TYPE getType() {
        return type;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public int getLayerCount() {
        return layerCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxFps() {
        return maxFps;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    @NonNull
    @Override
    public String toString() {
        return "StreamParam{" +
                "type=" + type +
                ", mediaIndex=" + mediaIndex +
                ", layerCount=" + layerCount +
                ", width=" + width +
                ", height=" + height +
                ", maxFps=" + maxFps +
                ", maxBitrate=" + maxBitrate +
                '}';
    }
}
