/*
 * Carries one block of decoded audio along with the format needed to read it: channel count,
 * sample rate and bit width. All values are fixed at construction and read back through getters.
 * getData hands out the stored array itself, so a caller that writes to it changes this frame.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * 解码后的音频数据结构
 */
public class AudioFrameData {
    byte[] data;  //数据
    /**
     * Set independently of data.length; the constructor does not compare the two.
     */
    int dataSize; // 数据大小
    int channelCount;  // 通道数
    int sampleRate;  // 采样率
    int bitWidth;  // 位宽

    public AudioFrameData(byte[] data, int size, int channelCount, int sampleRate, int bitWidth) {
        this.data = data;
        this.dataSize = size;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.bitWidth = bitWidth;
    }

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

    @NonNull
    @Override
    public String toString() {
        // Output is tagged DecodedAudioData and lists every byte through Arrays.toString, so its
        // length grows with the buffer.
        return "DecodedAudioData{" +
                "data=" + Arrays.toString(data) +
                ", dataSize=" + dataSize +
                ", channelCount=" + channelCount +
                ", sampleRate=" + sampleRate +
                ", bitWidth=" + bitWidth +
                '}';
    }
}
