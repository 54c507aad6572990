/*
 * Holds the one setting used when the dual video stream is set up, its maximum bitrate, which a
 * setter can replace after construction. There is no getter, so only classes in this package can
 * read it.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 双流初始化时的配置参数
 */
public class DualVideoStreamParam {
    int maxBitrate; // 设定的最大码率

    public DualVideoStreamParam(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    @NonNull
    @Override
    public String toString() {
        return "DualVideoStreamParam{" +
                "maxBitrate=" + maxBitrate +
                '}';
    }
}
