/*
 * Describes one encoded H.264 video frame: its bytes and their size, picture dimensions, a frame
 * id, a millisecond timestamp, the key-frame flag and the H.264 profile. The constructor takes the
 * profile as an int and converts it with H264_PROFILE.toH264profile, and getProfile hands back the
 * enum's ordinal. The profile therefore enters and leaves as an int but is held as an enum in
 * between. Every other field has a matching setter and getter.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.H264_PROFILE;

public class EncodedVideoData {
    byte[] data;
    int dataSize;
    int width;
    int height;
    int frameId;
    long timestampMs;
    boolean isKeyFrame;
    H264_PROFILE profile;

    public EncodedVideoData(byte[] data, int dataSize, int width, int height, int frameId, long timestampMs, boolean isKeyFrame, int profile) {
        this.data = data;
        this.dataSize = dataSize;
        this.width = width;
        this.height = height;
        this.frameId = frameId;
        this.timestampMs = timestampMs;
        this.isKeyFrame = isKeyFrame;
        this.profile = H264_PROFILE.toH264profile(profile);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setTimestampMs(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public void setKeyFrame(boolean keyFrame) {
        isKeyFrame = keyFrame;
    }

    /**
     * Takes the enum directly, unlike the constructor, so no int conversion happens here.
     */
    public void setProfile(H264_PROFILE profile) {
        this.profile = profile;
    }

    /**
     * The ordinal equals the constructor's int only where toH264profile maps by declaration
     * position.
     */
    public int getProfile() {
        return profile.ordinal();
    }

    /**
     * Returns the stored array itself, so writes by the caller change this frame.
     */
    public byte[] getData() {
        return data;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrameId() {
        return frameId;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public boolean isKeyFrame() {
        return isKeyFrame;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints data.length rather than the bytes, so a frame of any size gives a short line with
        // dataLength and dataSize side by side.
        return "EncodedVideoData{" +
                "dataLength=" + data.length +
                ", dataSize=" + dataSize +
                ", width=" + width +
                ", height=" + height +
                ", frameId=" + frameId +
                ", timestampMs=" + timestampMs +
                ", isKeyFrame=" + isKeyFrame +
                ", profile=" + profile +
                '}';
    }
}
