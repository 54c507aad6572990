/*
 * Immutable snapshot of call quality: total bytes sent and received, plus bitrate and packet loss
 * rate in each direction. All six values are set once in the constructor. The class only stores
 * and reports them and computes nothing itself.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 从会议中获取到的质量统计
 */
public class Statistics {

    /**
     * Byte counts are ints, so each holds at most 2,147,483,647.
     */
    int bytesSent;  // 发送字节数
    int bytesReceived;  // 接收字节数
    /**
     * Bitrates and loss rates are doubles whose units come from the producer; nothing here scales
     * or rounds them.
     */
    double bitrateSend;  // 发送码率
    double bitrateRecv;  // 接收码率
    double lossRateSend;  // 发送丢包率
    double lossRateRecv;  // 接收丢包率

    public Statistics(int bytesSent, int bytesReceived, double bitrateSend, double bitrateRecv, double lossRateSend, double lossRateRecv) {
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.bitrateSend = bitrateSend;
        this.bitrateRecv = bitrateRecv;
        this.lossRateSend = lossRateSend;
        this.lossRateRecv = lossRateRecv;
    }

    public int getBytesSent() {
        return bytesSent;
    }

    public int getBytesReceived() {
        return bytesReceived;
    }

    public double getBitrateSend() {
        return bitrateSend;
    }

    public double getBitrateRecv() {
        return bitrateRecv;
    }

    public double getLossRateSend() {
        return lossRateSend;
    }

    public double getLossRateRecv() {
        return lossRateRecv;
    }

    @NonNull
    @Override
    public String toString() {
        return "Statistics{" +
                "bytesSent=" + bytesSent +
                ", bytesReceived=" + bytesReceived +
                ", bitrateSend=" + bitrateSend +
                ", bitrateRecv=" + bitrateRecv +
                ", lossRateSend=" + lossRateSend +
                ", lossRateRecv=" + lossRateRecv +
                '}';
    }
}
