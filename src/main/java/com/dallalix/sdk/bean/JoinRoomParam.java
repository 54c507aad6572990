/*
 * Holds what is needed to enter a meeting: the conference number as a string and the bitrate
 * requested for joining, both replaceable through setters. There are no getters, so the values are
 * read from within the package.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 入会参数
 */
public class JoinRoomParam {
    String confE164; //会议号码
    int bitrate; // 设定期望进入会议的码率

    public JoinRoomParam(String confE164, int bitrate) {
        this.confE164 = confE164;
        this.bitrate = bitrate;
    }

    public void setConfE164(String confE164) {
        this.confE164 = confE164;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    @NonNull
    @Override
    public String toString() {
        return "JoinRoomParam{" +
                "confE164='" + confE164 + '\'' +
                ", bitrate=" + bitrate +
                '}';
    }
}
