package com.dallalix.sdk.callback;

import android.graphics.Bitmap;

import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.AudioLevelParam;
import com.dallalix.sdk.bean.AudioStatistics;
import com.dallalix.sdk.bean.EncodedVideoData;
import com.dallalix.sdk.bean.Statistics;
import com.dallalix.sdk.bean.StreamParam;
import com.dallalix.sdk.bean.VideoCodecParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.bean.VideoStatistics;

/**
 * @ClassName: KRtcCallback
 * @Description: 回调接口类，用户必须重写这些回调来处理api回调的信息
 */
public abstract class KRtcCallback {

    /**
     * 警告回调
     */
    public abstract void onWarning(int warningId, String message);

    /**
     * 错误回调
     */
    public abstract void onError(int errorNo, String message);

    /**
     * SDK资源释放回调
     */
    public abstract void onRelease(int id);

    /**
     * 登录结果回调，errorNo表示成功与否
     */
    public abstract void onLogin(int errorNo, String message);

    /**
     * 登出回调
     */
    public abstract void onLogout(int errorNo);

    /**
     * 加入房间成功或者失败的回调
     */
    public abstract void onJoinRoom(int errorNo);

    /**
     * 离开房间成功失败后的回调，errorNo:表示房间离开成功或者失败
     */
    public abstract void onLeaveRoom(int errorNo);

    /**
     * 收到呼叫的回调，参数为主被叫的ID信息
     * responser为被邀请的用户ID,invitor为邀请方的用户ID
     */
    public abstract void onIncomingCall(String responser, String invitor);

    /**
     * 取消呼叫的回调 responser为被邀请的用户ID,invitor为邀请方的用户ID
     */
    public abstract void onCancelCall(String responser, String invitor);

    /**
     * 被叫回复主叫邀请的回调 isRefuse为 true:拒绝 false:接受 respond 回复的用户ID reason 原因
     */
    public abstract void onReplyCall(boolean isRefuse, String respond, int reason);

    /**
     * 推流成功失败以后的回调
     */
    public abstract void onPublishStream(int streamId, int streamCount, int close);

    /**
     * 订阅流成功或者失败后的回调 callId 作用的callId对象
     */
    public abstract void onSubscribeStream(String callId, int streamId, int streamCount, int close);

    /**
     * 修改流层以后的回调 callId 作用的callId对象 streamId 流id streamType 流的类型
     * layerId 流层的ID errorId 错误码
     */
    public abstract void onUpdateStreamLayer(String callId, int streamId, int streamType, int layerId, int errorId);

    /**
     * 停止发布流以后的回调 streamId 流id streamType 流的类型
     */
    public abstract void onUnpublishStream(int streamId, int streamType, int close);

    /**
     * 停止订阅流以后的回调 callId 作用的callId对象 streamId 流id streamType 流的类型
     */
    public abstract void onUnsubscribeStream(String callId, int streamId, int streamType, int close);

    /**
     * 收到流关闭的回调 streamId 流id streamType 流的类型
     */
    public abstract void onUnpublishStreamNotify(int streamId, int streamType);

    /**
     * 推流暂停与恢复以后的回调 streamId 流id streamType 流的类型
     */
    public abstract void onPausePublishStream(int streamId, int streamType, boolean error, int closed);

    /**
     * 订阅流暂停与恢复以后的回调 callId 作用的callId对象 streamId 流id streamType 流的类型
     */
    public abstract void onPauseSubscribeStream(String callId, int streamId, int streamType, boolean error,
                                                int closed);

    /**
     * 请求关键帧的回调 streamId 流id streamType 流的类型
     */
    public abstract void onRequestKeyFrame(String callId, int streamId, int streamType, int closed);

    /**
     * 音频能量值回调
     */
    public abstract void onAudioLevelIndication(AudioLevelParam levels, int levelCount);

    /**
     * 远端用户加入房间的回调 userId 用户的ID userName 用户的昵称
     */
    public abstract void onRemoteUserJoinRoom(String userId, String userName);

    /**
     * 远端用户离开房间的回调 userId 用户ID
     */
    public abstract void onRemoteUserLeaveRoom(String userId);

    /**
     * 远端用户发布流的回调 streamParam 流的参数信息
     */
    public abstract void onRemoteUserPublishStream(String callId, StreamParam streamParam);

    /**
     * 远端用户停止发布流的回调 streamId 流id streamType 流的类型
     */
    public abstract void onRemoteUserUnpublishStream(String callId, int streamId, int streamType);

    /**
     * 推荐编码参数的回调 width 推荐编码宽度 height 推荐编码高度 fps 推荐帧率
     */
    public abstract void onRecommendEncodingParam(int width, int height, int fps, VideoCodecParam encodeParam);

    /**
     * 本地统计信息回调
     */
    public abstract void onLocalStatistics(Statistics statistics);

    /**
     * 本地视频信息统计回调函数
     */
    public abstract void onLocalVideoStatistics(int streamId, int streamType, VideoStatistics statistics);

    /**
     * 本地音频信息统计回调函数
     */
    public abstract void onLocalAudioStatistics(AudioStatistics statistics);

    /**
     * 远端视频信息统计回调函数
     */
    public abstract void onRemoteVideoStatistics(String userId, int streamId, int streamType, VideoStatistics statistics);

    /**
     * 远端音频信息统计回调函数
     */
    public abstract void onRemoteAudioStatistics(String userId, int streamId, AudioStatistics statistics);

    /**
     * 远端视频原始画面数据的回调函数。
     */
    public abstract void onRemoteVideoFrame(String userId, int streamId, int streamType, VideoFrameData videoFrameData);

    /**
     * 远端视频编码数据的回调函数
     */
    public abstract void onRemoteVideoData(String userId, int streamId, int streamType, EncodedVideoData encodedVideoData);

    /**
     * 混音后的音频原始数据回调
     */
    public abstract void onRemoteMixedAudioFrame(AudioFrameData audioFrameData);

    /**
     * 远端设备单人音频原始数据回调
     */
    public abstract void onRemoteAudioFrame(String userId, int streamId, AudioFrameData audioFrameData);

    /**
     * 麦克风设备采集的音频原始数据回调
     */
    public abstract void onLocalAudioFrame(AudioFrameData audioFrameData);

    /**
     * 视频快照回调
     */
    public abstract void onSnapshotVideo(Bitmap videoFrameData, int response);

    /**
     * 播放静音状态回调
     */
    public abstract void onAudioControlPlayoutMute(boolean mute);

    /**
     * 采集静音状态回调
     */
    public abstract void onAudioControlRecordMute(boolean mute);

}
