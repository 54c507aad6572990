/*
 * Holds six switches given when the SDK starts, one each for video capture, video render, audio
 * capture, audio playout, video encode and video decode. A true value marks that stage as custom.
 * Every flag has a plain getter and setter pair, and nothing ties the flags to each other, so any
 * combination can be set.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 初始化时的配置参数
 */
public class KRtcSdkInitParam {
    boolean customVideoCapture;
    boolean customVideoRender;
    boolean customAudioCapture;
    boolean customAudioPlayout;
    boolean customVideoEncode; // 自定义视频编码器
    boolean customVideoDecode; // 自定义视频解码器

    /**
     * All six arguments are booleans taken by position in field order, so swapping two still
     * compiles and silently changes which stage is marked custom.
     */
    public KRtcSdkInitParam(boolean customVideoCapture, boolean customVideoRender, boolean customAudioCapture, boolean customAudioPlayout, boolean customVideoEncode, boolean customVideoDecode) {
        this.customVideoCapture = customVideoCapture;
        this.customVideoRender = customVideoRender;
        this.customAudioCapture = customAudioCapture;
        this.customAudioPlayout = customAudioPlayout;
        this.customVideoEncode = customVideoEncode;
        this.customVideoDecode = customVideoDecode;
    }

    public boolean isCustomVideoCapture() {
        return customVideoCapture;
    }

    /**
     * Each setter changes one flag on this object only and leaves the other five as they were.
     */
    public void setCustomVideoCapture(boolean customVideoCapture) {
        this.customVideoCapture = customVideoCapture;
    }

    public boolean isCustomVideoRender() {
        return customVideoRender;
    }

    public void setCustomVideoRender(boolean customVideoRender) {
        this.customVideoRender = customVideoRender;
    }

    public boolean isCustomAudioCapture() {
        return customAudioCapture;
    }

    public void setCustomAudioCapture(boolean customAudioCapture) {
        this.customAudioCapture = customAudioCapture;
    }

    public boolean isCustomAudioPlayout() {
        return customAudioPlayout;
    }

    public void setCustomAudioPlayout(boolean customAudioPlayout) {
        this.customAudioPlayout = customAudioPlayout;
    }

    public boolean isCustomVideoEncode() {
        return customVideoEncode;
    }

    public void setCustomVideoEncode(boolean customVideoEncode) {
        this.customVideoEncode = customVideoEncode;
    }

    public boolean isCustomVideoDecode() {
        return customVideoDecode;
    }

    public void setCustomVideoDecode(boolean customVideoDecode) {
        this.customVideoDecode = customVideoDecode;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists all six flags in constructor order, which makes it easy to check the positional
        // arguments when logging at startup.
        return "KRtcSdkInitParam{" +
                "customVideoCapture=" + customVideoCapture +
                ", customVideoRender=" + customVideoRender +
                ", customAudioCapture=" + customAudioCapture +
                ", customAudioPlayout=" + customAudioPlayout +
                ", customVideoEncode=" + customVideoEncode +
                ", customVideoDecode=" + customVideoDecode +
                '}';
    }
}
