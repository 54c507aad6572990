/*
 * Names the stream to subscribe to: its type, the device index that identifies the media, and
 * which layer to receive. All three can be changed through setters. getType returns the type's
 * ordinal rather than the enum itself.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.STREAM_TYPE;

public class SubscribeStreamParam {
    STREAM_TYPE type;  // 订阅流的类型
    int mediaIndex; // 表示媒体的index(注意这里不是StreamInfo.MediaIndex，而是流对应的StreamInfo.DeviceIndex)
    /**
     * For a video stream with three layers, valid values are 0 to 2, and 0 requests the top layer.
     */
    int layerIndex; // 指定层编号(从0开始,0表示最上层,对音频数据该字段无效)

    public SubscribeStreamParam(STREAM_TYPE type, int mediaIndex, int layerIndex) {
        this.type = type;
        this.mediaIndex = mediaIndex;
        this.layerIndex = layerIndex;
    }

    /**
     * Returns the ordinal of the enum passed to the constructor or to setType.
     */
    public int getType() {
        return type.ordinal();
    }

    public void setType(STREAM_TYPE type) {
        this.type = type;
    }

    public int getMediaIndex() {
        return mediaIndex;
    }

    public void setMediaIndex(int mediaIndex) {
        this.mediaIndex = mediaIndex;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    @NonNull
    @Override
    public String toString() {
        return "SubscribeStreamParam{" +
                "type=" + type +
                ", mediaIndex=" + mediaIndex +
                ", layerIndex=" + layerIndex +
                '}';
    }
}
