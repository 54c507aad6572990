/*
 * Holds one decoded raw video frame as three separate planes, Y, U and V, each with its own byte
 * array and row stride, plus the picture size and a millisecond timestamp. Every field has a
 * setter and getter. The getters return the stored arrays themselves rather than copies.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 解码后的视频裸数据结构
 */
public class VideoFrameData {
    int width; // 一般为16的倍数
    int height;
    /**
     * A stride is the number of bytes from one row to the next in its plane, and padding can make
     * it larger than the visible width. The Y byte of pixel (x, y) is at y * strideY + x, so with
     * strideY 704, pixel (10, 2) is at index 1418.
     */
    int strideY;
    /**
     * U and V carry their own strides because chroma planes can be narrower than the luma plane.
     */
    int strideU;
    int strideV;
    byte[] dataY;
    byte[] dataU;
    byte[] dataV;
    long timestampMs; // 时间戳

    public VideoFrameData(int width, int height, int strideY, int strideU, int strideV, byte[] dataY, byte[] dataU, byte[] dataV, long timestampMs) {
        this.width = width;
        this.height = height;
        this.strideY = strideY;
        this.strideU = strideU;
        this.strideV = strideV;
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
        this.timestampMs = timestampMs;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStrideY(int strideY) {
        this.strideY = strideY;
    }

    public void setStrideU(int strideU) {
        this.strideU = strideU;
    }

    public void setStrideV(int strideV) {
        this.strideV = strideV;
    }

    public void setDataY(byte[] dataY) {
        this.dataY = dataY;
    }

    public void setDataU(byte[] dataU) {
        this.dataU = dataU;
    }

    public void setDataV(byte[] dataV) {
        this.dataV = dataV;
    }

    public void setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStrideY() {
        return strideY;
    }

    public int getStrideU() {
        return strideU;
    }

    public int getStrideV() {
        return strideV;
    }

    /**
     * Returns the plane array itself, so writes by the caller change this frame.
     */
    public byte[] getDataY() {
        return dataY;
    }

    public byte[] getDataU() {
        return dataU;
    }

    public byte[] getDataV() {
        return dataV;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the lengths of the three planes, not their bytes.
        return "VideoFrameData{" +
                "width=" + width +
                ", height=" + height +
                ", strideY=" + strideY +
                ", strideU=" + strideU +
                ", strideV=" + strideV +
                ", dataYlength=" + dataY.length +
                ", dataUlength=" + dataU.length +
                ", dataVlength=" + dataV.length +
                ", timestampMs=" + timestampMs +
                '}';
    }
}
