package com.dallalix.sdk.callback;

/**
 * 本地音频能量回调类
 */
public abstract class LocalAudioLevelCallback {

    /**
     * 本地音频能量回调
     */
    public abstract void onLocalAudioLevel(String audioDeviceId, byte audioEnergy);
}
