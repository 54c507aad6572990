/*
 * Declares the Java side of a native RTC client. Every method is a static native whose body lives
 * in a native library and is reached through JNI. All but destorySubscribeStreamView take a long
 * rtcInstance first, the same type that KRtcEngineCtrl.createRtcInstance returns, so one handle
 * threads through the login, room, publish and subscribe calls. The class has no fields, so no
 * state is kept on the Java side. Calling any method before its library is loaded throws
 * UnsatisfiedLinkError.
 */
package com.dallalix.sdk.mtapi;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioDeviceCapability;
import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.DualVideoStreamParam;
import com.dallalix.sdk.bean.EncodedVideoData;
import com.dallalix.sdk.bean.ImageBuffer;
import com.dallalix.sdk.bean.JoinRoomParam;
import com.dallalix.sdk.bean.LoginParam;
import com.dallalix.sdk.bean.MainVideoStreamParam;
import com.dallalix.sdk.bean.SubscribeStreamParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.KRtcCallback;

/**
 * JNI binds each method to a native symbol built from this package, class and method name.
 * Renaming or moving any of them breaks that link, and the break shows up at first call.
 */
public class KRtcClientCtrl {

    /**********************************************
     * 本地用户与服务接口
     **********************************************/
    public native static int init(long rtcInstance, KRtcCallback krtcCallback);

    /**
     * Returns void, unlike init and renewToken, so this call itself gives the caller no status.
     */
    public native static void Login(long rtcInstance, LoginParam loginParam);

    public native static int renewToken(long rtcInstance, String token);

    public native static void Logout(long rtcInstance);

    public native static void JoinRoom(long rtcInstance, JoinRoomParam joinRoomParam);

    public native static void leaveRoom(long rtcInstance);

    public native static void replyCall(long rtcInstance, boolean isAccept,String callId);

    /**********************************************
     * 音视频本地采集预览接口
     **********************************************/
    public native static int startLocalPreview(long rtcInstance, GLSurfaceView glSurfaceView);

    public native static void stopLocalPreview(long rtcInstance);

    public native static int setMirrorMode(long rtcInstance, GLSurfaceView glSurfaceView,boolean Mirror);

    /**********************************************
     * 推流接口
     **********************************************/
    public native static void publishMainVideoStream(long rtcInstance,int streamUniqueId);

    /**
     * These take only the handle, while publishMainVideoStream also takes a streamUniqueId.
     */
    public native static void publishDualVideoStream(long rtcInstance);

    public native static void publishAudioStream(long rtcInstance);

    public native static void setMainVideoStreamParam(long rtcInstance,MainVideoStreamParam mainVideoStreamParam);

    public native static void setDualVideoStreamParam(long rtcInstance,DualVideoStreamParam dualVideoStreamParam);

    /**********************************************
     * 拉流接口
     **********************************************/
    public native static void subscribeStream(long rtcInstance, String srcid, SubscribeStreamParam subscribeStreamParam, GLSurfaceView glSurfaceView);

    /**
     * Keys the stream by remoteUserId rather than by the srcid that subscribeStream takes.
     */
    public native static void updateStreamLayer(long rtcInstance, String remoteUserId, int layer,int rendLeft,int rendTop);

    /**
     * Names the stream by the streamType plus streamUniqueId pair, the same pair that
     * pausePublishStream and sendVideoFrameData take.
     */
    public native static void unpublishStream(long rtcInstance, int streamType, int streamUniqueId);

    /**
     * A subscribed stream is named here by srcid, type and unique id, as in pauseSubscribeStream
     * and snapshotVideo. subscribeStream itself takes only srcid and a param object.
     */
    public native static void unsubscribeStream(long rtcInstance, String srcid,int subscribeStreamType, int subscribeStreamUniqueId);



    /**********************************************
     * 暂停推流
     **********************************************/
    public native static int setPauseImage(long rtcInstance, ImageBuffer pauseImage);

    public native static void pausePublishStream(long rtcInstance, int streamType, int streamUniqueId,boolean isPause);

    /**********************************************
     * 暂停拉流
     **********************************************/
    public native static void pauseSubscribeStream(long rtcInstance, String srcid,int subscribeStreamType, int subscribeStreamUniqueId,boolean isPause);

    /**********************************************
     * 关键帧
     **********************************************/
    public native static void requestKeyFrame(long rtcInstance, String subscriberId, int subscribeStreamType,int subScribeStreamUniqueId);

    /**********************************************
     * 说话人指示
     **********************************************/
    public native static void enableAudioLevelIndication(long rtcInstance, int reportIntervals);

    /**********************************************
     * 接收本地数据
     **********************************************/
    public native static int sendVideoFrameData(long rtcInstance, int streamType,int streamUniqueId,VideoFrameData videoFrameData);

    /**
     * Takes no stream type or id, unlike sendVideoFrameData and sendEncodedVideoData.
     */
    public native static int sendAudioFrameData(long rtcInstance,AudioFrameData audioFrameData);

    /**
     * params is an extra int handed to native code alongside the stream pair.
     */
    public native static int sendEncodedVideoData(long rtcInstance, int streamType,int streamUniqueId,int params,EncodedVideoData encodedVideoData);

    /**
     * The three audio callback switches share one signature: an on/off flag followed by sampleRate
     * and samplePerSecond.
     */
    public native static void enableLocalAudioCallback(long rtcInstance, boolean enable, int sampleRate,int samplePerSecond);

    public native static void enableRemoteAudioCallback(long rtcInstance, boolean enable, int sampleRate,int samplePerSecond);

    public native static void enableRemoteMixedAudioCallback(long rtcInstance, boolean enable, int sampleRate,int samplePerSecond);

    public native static void setAudioDeviceCapability(long rtcInstance, AudioDeviceCapability audioDeviceCapability);

    /**********************************************
     * 视频截图
     **********************************************/
    public native static void snapshotVideo(long rtcInstance, String srcid, int streamType,int streamUniqueId);

    /**********************************************
     * 其他
     **********************************************/
    public native static void setAudioControlPlayoutMute(long rtcInstance, boolean PlayoutMute);

    /**
     * Pairs with setAudioControlPlayoutMute, with one flag for playout and one for record.
     */
    public native static void setAudioControlRecordMute(long rtcInstance, boolean RecordMute);

    /**
     * This is the only method in the class with no rtcInstance argument, so nothing in its
     * arguments says which instance it applies to.
     */
    public native static int destorySubscribeStreamView();
}
