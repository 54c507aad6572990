/*
 * Carries one encoded audio frame together with its format (channels, sample rate, bit width,
 * frame rate) and an optional volume level for the RTP header extension. All eight values are set
 * in the constructor and only read afterwards through getters.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class EncodedAudioData {
    byte[] data;  //数据
    /**
     * Set independently of data.length; the constructor does not compare the two.
     */
    int dataSize; // 数据大小
    int channelCount;  // 通道数
    int sampleRate;  // 采样率
    int bitWidth;  // 位宽
    int frameRate;  // 帧率
    boolean useAudioLevel;  // 是否在rtp扩展头中使用音量等级
    /**
     * Only meaningful when useAudioLevel is true, but the class stores it either way.
     */
    int audioLevel;   // 音量等级

    public EncodedAudioData(byte[] data, int dataSize, int channelCount, int sampleRate, int bitWidth, int frameRate, boolean useAudioLevel, int audioLevel) {
        this.data = data;
        this.dataSize = dataSize;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitWidth = bitWidth;
        this.frameRate = frameRate;
        this.useAudioLevel = useAudioLevel;
        this.audioLevel = audioLevel;
    }

    /**
     * Returns the stored array, not a copy, so writes by the caller reach this frame.
     */
    public byte[] getData() {
        return data;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getBitWidth() {
        return bitWidth;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean isUseAudioLevel() {
        return useAudioLevel;
    }

    public int getAudioLevel() {
        return audioLevel;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints each byte of data via Arrays.toString, so large frames produce long strings.
        return "EncodedAudioData{" +
                "data=" + Arrays.toString(data) +
                ", dataSize=" + dataSize +
                ", channelCount=" + channelCount +
                ", sampleRate=" + sampleRate +
                ", bitWidth=" + bitWidth +
                ", frameRate=" + frameRate +
                ", useAudioLevel=" + useAudioLevel +
                ", audioLevel=" + audioLevel +
                '}';
    }
}
