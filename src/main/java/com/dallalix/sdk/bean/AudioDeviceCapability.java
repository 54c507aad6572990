/*
 * Holds the channel count and sample rate of an audio device as two plain ints that setters can
 * change after construction. There are no getters, so code outside this package can only write
 * these values, while classes in the same package read the fields directly.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

public class AudioDeviceCapability {

    int channelCount; //通道数
    int sampleRate; //采样率  通道数和采样率从设备获取,需要根据该数据选择合适的编码参数

    public AudioDeviceCapability(int channelCount, int sampleRate) {
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @NonNull
    @Override
    public String toString() {
        return "AudioDeviceCapability{" +
                "channelCount=" + channelCount +
                ", sampleRate=" + sampleRate +
                '}';
    }
}
