/*
 * Holds a recommended H.264 profile and bitrate. The constructor decodes the int profile through
 * H264_PROFILE.toH264profile, which maps unknown codes such as 7 to H264_PROFILE_BASELINE.
 * getProfile returns that enum's ordinal, so an unknown code comes back as the fallback's ordinal,
 * not as itself.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

import com.dallalix.sdk.constant.H264_PROFILE;

/**
 * 推荐的视频编码参数
 */
public class VideoCodecParam {
    H264_PROFILE profile;
    int bitrate; // 推荐码率

    public VideoCodecParam(int profile, int bitrate) {
        this.profile = H264_PROFILE.toH264profile(profile);
        this.bitrate = bitrate;
    }

    public int getProfile() {
        return profile.ordinal();
    }

    public int getBitrate() {
        return bitrate;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoCodecParam{" +
                "profile=" + profile +
                ", bitrate=" + bitrate +
                '}';
    }
}
