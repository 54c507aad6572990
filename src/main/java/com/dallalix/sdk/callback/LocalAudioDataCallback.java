package com.dallalix.sdk.callback;

import com.dallalix.sdk.bean.AudioFrameData;

/**
 * 本地音频数据回调类。
 */
public abstract class LocalAudioDataCallback {
    /**
     * 麦克风设备采集的音频原始数据回调
     */
    public abstract void onLocalAudioData(String audioDeviceId, AudioFrameData audioFrameData);
}
