/*
 * Carries a raw pixel buffer with its size and format, used as the picture sent while a stream is
 * paused. The int format code is decoded to VIDEO_TYPE at construction, and unknown codes become
 * VIDEO_TYPE_UNKNOWN. toString reads data.length, so it needs a non-null buffer.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.VIDEO_TYPE;

/**
 * 停帧图片
 */
public class ImageBuffer {
    byte[] data; // 像素数据
    int width;
    int height;
    VIDEO_TYPE type; // 像素格式

    public ImageBuffer(byte[] data, int width, int height, int type) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.type = VIDEO_TYPE.toVideoType(type);
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageBuffer{" +
                "dataLength=" + data.length +
                ", width=" + width +
                ", height=" + height +
                ", type=" + type +
                '}';
    }
}
