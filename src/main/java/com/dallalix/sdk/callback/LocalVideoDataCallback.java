package com.dallalix.sdk.callback;

import com.dallalix.sdk.bean.VideoFrameData;

/**
 * 本地视频采集数据回调接口
 */
public abstract class LocalVideoDataCallback {
    /**
     * 本地视频采集数据回调
     */
    public abstract void onLocalVideoData(String videoDeviceId, VideoFrameData videoFrameData);
}
