/*
 * Wraps one native RTC instance, held as a long handle that the constructor gets from
 * KRtcEngineCtrl.createRtcInstance, and offers login, room, publishing, subscription, external
 * media input and audio callback operations on it. Every method except doDestroySubscribeView
 * first checks that the handle is nonzero. It then passes its arguments, with the handle in front,
 * to the matching static method of KRtcClientCtrl, sending enum arguments as their ordinal.
 * Methods returning int report -1 when there is no handle, and void methods simply do nothing.
 * doDestroy gives the handle to KRtcEngineCtrl for release and zeroes it, after which all guarded
 * methods become no-ops.
 */
package com.dallalix.sdk.api;

import android.opengl.GLSurfaceView;
import android.os.Build;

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
import com.dallalix.sdk.constant.STREAM_TYPE;
import com.dallalix.sdk.mtapi.KRtcClientCtrl;
import com.dallalix.sdk.mtapi.KRtcEngineCtrl;

public class KRtcClient {
    /**
     * Handle to the native instance; 0 means there is none, either because creation returned 0 or
     * because doDestroy already ran, and every guard below tests for exactly that value.
     */
    private long mclient = 0;

    public KRtcClient(){
        // A 0 from the native side still yields a usable Java object, so the failure shows up only
        // as -1 from init and the other int methods, or as silently skipped void calls.
        mclient = KRtcEngineCtrl.createRtcInstance();
    }

    /**
     * Returns -1 without a handle, otherwise whatever the native init returns; the listener is
     * forwarded unchecked.
     */
    public int init(KRtcCallback listener){
        if (0 == mclient) {
            return -1;
        }
        return KRtcClientCtrl.init(mclient, listener);
    }

    /**
     * Like the other void methods, a missing handle drops the call with no error, so the caller
     * cannot tell it was skipped.
     */
    public  void Login(LoginParam param){
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.Login(mclient, param);
    }

    public  void Logout(){
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.Logout(mclient);
    }

    /*
     *更新token
     */
    public int renewToken(String token) {
        if (0 == mclient) {
            return -1;
        }
        return KRtcClientCtrl.renewToken(mclient, token);
    }

    public  void JoinRoom(JoinRoomParam param){
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.JoinRoom(mclient, param);
    }

    public void leaveRoom() {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.leaveRoom(mclient);
    }

    public void replyCall(boolean accept, String roomId) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.replyCall(mclient, accept, roomId);
    }

    /*
     *@brief 开启本地摄像头预览
     *@param displayWindowId 预览窗口
     */
    public int startLocalPreview(GLSurfaceView displayWindowId) {
        // The view is checked before the handle, and both failures return the same -1, so the
        // caller cannot tell them apart.
        if (null == displayWindowId) {
            return -1;
        }
        if (0 == mclient) {
            return -1;
        }
        return KRtcClientCtrl.startLocalPreview(mclient, displayWindowId);
    }

    /*
     *@brief 关闭本地摄像头预览,该接口需要和开启本地预览接口成对调用
     */
    public void stopLocalPreview() {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.stopLocalPreview(mclient);
    }

    /*
     *@brief 设置视频预览镜像模式
     *@param displayWindowId 预览窗口
     *@param mirror_mode true:镜像模式  false 非镜像模式
     */
    public int setMirrorMode(GLSurfaceView displayWindowId, boolean mirror_mode) {
        if (0 == mclient) {
            return -1;
        }
        // Unlike startLocalPreview, the view is forwarded without a null check.
        return KRtcClientCtrl.setMirrorMode(mclient, displayWindowId, mirror_mode);
    }

    //发布主视频流
    public void publishMainVideoStream(int mediaIndex){
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.publishMainVideoStream(mclient, mediaIndex);
    }

    //发布第二路视频流
    public void publishDualVideoStream() {
        if (0 == mclient) {
            return;
        }

        // On devices below API 21 (LOLLIPOP) the second stream is never published and nothing
        // reports it, while setDualVideoStreamParam above still forwards its parameters with no
        // version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            KRtcClientCtrl.publishDualVideoStream(mclient);
        }
    }

    //发布音频流
    public void publishAudioStream() {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.publishAudioStream(mclient);
    }

    //设置主视频流参数
    public void setMainVideoStreamParam(MainVideoStreamParam param) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.setMainVideoStreamParam(mclient, param);
    }

    //设置第二路视频流参数
    public void setDualVideoStreamParam(DualVideoStreamParam param) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.setDualVideoStreamParam(mclient, param);
    }

    /*
     *@brief 订阅远程视频流
     *@param userid 视频流用户ID
     *@param param 订阅信息
     *@param displaywindow 显示窗口
     */
    public void subscribeStream(String userid, SubscribeStreamParam param, GLSurfaceView displaywindow) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.subscribeStream(mclient, userid, param, displaywindow);
    }

    /*
     *@brief 订阅或者更新订阅
     *@param userid 视频流用户ID
     *@param streamtype 视频流类型
     *@param mediaIndex 流索引
     *@param layerIndex 层索引
     */
    public void updateStreamLayer(String userid, STREAM_TYPE streamtype, int mediaIndex, int layerIndex) {
        if (0 == mclient) {
            return;
        }
        // The native side receives the enum's declaration position, so reordering the STREAM_TYPE
        // constants changes the values every stream method sends; a null streamtype throws
        // NullPointerException before anything is forwarded.
        KRtcClientCtrl.updateStreamLayer(mclient, userid, streamtype.ordinal(), mediaIndex, layerIndex);
    }

    /*
     *@brief 取消发布的视频流
     *@param streamtype 视频流类型
     */
    public void unpublishStream(STREAM_TYPE streamtype, int mediaIndex) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.unpublishStream(mclient, streamtype.ordinal(), mediaIndex);
    }

    /*
     *@brief 取消订阅的视频流
     *@param userid 视频流用户ID
     *@param streamtype 视频流类型
     */
    public void unsubscribeStream(String userid, STREAM_TYPE streamtype, int mediaIndex) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.unsubscribeStream(mclient, userid, streamtype.ordinal(), mediaIndex);
    }

    /*
     * 设置停帧图片
     */
    public int setPauseImage(ImageBuffer image)
    {
        // A null image is rejected with -1 even before the handle is checked.
        if (image == null){
            return -1;
        }
        if (0 == mclient) {
            return -1;
        }
        return KRtcClientCtrl.setPauseImage(mclient, image);
    }

    /*
     *@brief暂停发送视频流
     *@param streamtype 视频流类型
     */
    public void pausePublishStream(STREAM_TYPE streamtype, int mediaIndex, boolean pause) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.pausePublishStream(mclient, streamtype.ordinal(), mediaIndex, pause);
    }

    /*
     *@brief暂停接收视频流
     *@param userid 视频流用户ID
     *@param streamtype 视频流类型
     */
    public void pauseSubscribeStream(String userid, STREAM_TYPE streamtype, int mediaIndex, boolean pause) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.pauseSubscribeStream(mclient, userid, streamtype.ordinal(), mediaIndex, pause);
    }

    /*
     *@brief 请求关键帧
     *@param userid 视频流用户ID
     *@param streamtype 视频流类型
     */
    public void requestKeyFrame(String userid, STREAM_TYPE streamtype, int mediaIndex) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.requestKeyFrame(mclient, userid, streamtype.ordinal(), mediaIndex);
    }

    /**
     * @brief 设置音频强度指示
     *
     * @param  indication_interval 回调间隔（ms）
     */
    public void enableAudioLevelIndication(int indication_interval) {
        if (0 == mclient) {
            return;
        }
        // The interval in milliseconds is forwarded without any range check.
        KRtcClientCtrl.enableAudioLevelIndication(mclient, indication_interval);
    }

    //外部摄像头采集数据输入
    public int sendVideoFrameData(STREAM_TYPE streamType, int mediaIndex, VideoFrameData data){
        if (0 == mclient) {
            return -1;
        }
        // The ordinal is taken before the native call, so a null streamType throws here.
        return KRtcClientCtrl.sendVideoFrameData(mclient, streamType.ordinal(),  mediaIndex,  data);
    }

    //外部采集音频数据输入
    public int sendAudioFrameData(AudioFrameData data) {
        if (0 == mclient) {
            return -1;
        }
       return KRtcClientCtrl.sendAudioFrameData(mclient, data);
    }

    //外部编码后数据输入
    public int sendEncodedVideoData(STREAM_TYPE streamType, int mediaIndex,
                                                  int spatialLayer, EncodedVideoData data) {
        if (0 == mclient) {
            return -1;
        }
        // spatialLayer is passed through as given, together with the stream ordinal and
        // mediaIndex.
        return KRtcClientCtrl.sendEncodedVideoData(mclient, streamType.ordinal(), mediaIndex,
                spatialLayer,data);
    }

    /**
     * channelCount and sampleRate go to the native layer unvalidated; the remote and mixed
     * variants below follow the same pattern with their own control call.
     */
    public void enableLocalAudioCallback(boolean enable,
            int channelCount, int sampleRate) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.enableLocalAudioCallback(mclient, enable, channelCount, sampleRate);
    }

    public void enableRemoteAudioCallback(boolean enable,
            int channelCount, int sampleRate) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.enableRemoteAudioCallback(mclient, enable, channelCount, sampleRate);
    }

    public void enableRemoteMixedAudioCallback(boolean enable,
            int channelCount, int sampleRate) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.enableRemoteMixedAudioCallback(mclient, enable, channelCount, sampleRate);
    }

    //设置麦克风捕捉的属性
    public void setAudioDeviceCapability(AudioDeviceCapability micCapability) {
        if (0 == mclient) {
            return;
        }
       KRtcClientCtrl.setAudioDeviceCapability(mclient, micCapability);
    }

    //订阅视频流截取视频快照
    public void snapshotVideo(String userId, STREAM_TYPE streamType, int mediaIndex) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.snapshotVideo(mclient, userId, streamType.ordinal(), mediaIndex);
    }

    //@brief 接收音频混流音量是否静音；
    public void setAudioControlPlayoutMute(boolean  bOut) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.setAudioControlPlayoutMute(mclient, bOut);
    }

    //@brief 音频混流是否忽略自己说话音量；
    public void setAudioControlRecordMute(boolean  bIn) {
        if (0 == mclient) {
            return;
        }
        KRtcClientCtrl.setAudioControlRecordMute(mclient, bIn);
    }

    /**
     * Release goes through KRtcEngineCtrl rather than KRtcClientCtrl, matching the call that
     * created the handle in the constructor.
     */
    public int doDestroy() {
        // Resetting to 0 afterwards makes every guarded method return early from now on, a second
        // call included.
        if (0 == mclient) {
            return -1;
        }
        int result = KRtcEngineCtrl.destroyRtcInstance(mclient);
        // The handle is cleared whatever result the native destroy returns, so a failed release
        // cannot be retried through this object.
        mclient = 0;
        return result;
    }

    /**
     * Takes no handle and has no guard, so it still reaches the native layer after doDestroy or
     * when creation returned 0.
     */
    public int doDestroySubscribeView() {
        return KRtcClientCtrl.destorySubscribeStreamView();
    }
}
