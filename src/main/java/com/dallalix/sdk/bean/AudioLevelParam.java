/*
 * Pairs a participant identifier with that participant's volume level, both fixed at construction
 * and read through getters.
 */
package com.dallalix.sdk.bean;

import androidx.annotation.NonNull;

/**
 * 参会者的音量等级
 */
public class AudioLevelParam {
    String userId; // 会中Id或terminalId
    byte level; // 音量等级

    public AudioLevelParam(String userId, byte level) {
        this.userId = userId;
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The byte is widened to int with its sign kept, so the result stays within -128 to 127.
     */
    public int getlevel() {
        return level;
    }

    @NonNull
    @Override
    public String toString() {
        // Log output is tagged AudioVolumeParam rather than the class name.
        return "AudioVolumeParam{" +
                "userId='" + userId + '\'' +
                ", level=" + level +
                '}';
    }
}
