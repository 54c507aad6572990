/*
 * Gives access to camera and microphone devices through static calls on KRtcDeviceManagerCtrl,
 * turning DEVICETYPE and CAMERA_CAPTURE_ORIENTATION arguments into their ordinals. An instance
 * holds no state, so any instance behaves the same. Device tests come in two forms: one draws into
 * a GLSurfaceView or reports levels, and the other delivers raw data to a callback.
 */
package com.dallalix.sdk.api;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.DeviceInfo;
import com.dallalix.sdk.bean.DeviceList;
import com.dallalix.sdk.callback.LocalAudioDataCallback;
import com.dallalix.sdk.callback.LocalAudioLevelCallback;
import com.dallalix.sdk.callback.LocalVideoDataCallback;
import com.dallalix.sdk.constant.CAMERA_CAPTURE_ORIENTATION;
import com.dallalix.sdk.constant.DEVICETYPE;
import com.dallalix.sdk.mtapi.KRtcDeviceManagerCtrl;
import com.dallalix.sdk.mtapi.KRtcEngineCtrl;

public class KRtcDeviceManager {
    public KRtcDeviceManager(){
        // The result of getDeviceManager is discarded; the constructor exists only to make that
        // call.
        KRtcEngineCtrl.getDeviceManager();
    }

    public DeviceList getDeviceList(DEVICETYPE devType){
        // A null devType throws NullPointerException from ordinal() before the native call.
        return KRtcDeviceManagerCtrl.getDeviceList(devType.ordinal());
    }

    public int setCurrentDevice(DEVICETYPE devType,  String devId){
        return KRtcDeviceManagerCtrl.setCurrentDevice(devType.ordinal(), devId);
    }

    public DeviceInfo getCurrentDevice(DEVICETYPE devType){
       return KRtcDeviceManagerCtrl.getCurrentDevice(devType.ordinal());
    }

    public int switchCamera(boolean isfront) {
        return KRtcDeviceManagerCtrl.switchCamera(isfront);
    }

    public boolean isFrontCamera() {
        return KRtcDeviceManagerCtrl.isFrontCamera();
    }

    /**
     * Renders the chosen camera into the given view, mirrored when mirror_mode is true;
     * stopCameraDeviceTest ends it.
     */
    public int  startCameraDeviceTest(String devId,  GLSurfaceView displayWindowId,
            boolean mirror_mode) {
        return KRtcDeviceManagerCtrl.startCameraDeviceTest(devId, displayWindowId, mirror_mode);
    }

    /* brief 开启摄像头设备测试 但不回显
    * @param devId 设备ID */
    public int  setStartCameraDeviceTestCallback(String devId,
           LocalVideoDataCallback cb ) {
        return KRtcDeviceManagerCtrl.setStartCameraDeviceTestCallback(devId, cb);
    }

    public void stopCameraDeviceTest() {
      KRtcDeviceManagerCtrl.stopCameraDeviceTest();
    }

    public int setCameraOrientation(String devId,
           CAMERA_CAPTURE_ORIENTATION orientation) {
        return KRtcDeviceManagerCtrl.setCameraOrientation(devId, orientation.ordinal());
    }

    /**
     * Audio levels from the chosen microphone go to the callback until stopMicDeviceTest is
     * called.
     */
    public int startMicDeviceTest(String devId, LocalAudioLevelCallback localAudioLevelCallback ) {
        return KRtcDeviceManagerCtrl.startMicDeviceTest(devId, localAudioLevelCallback);
    }

    public int  setStartMicDeviceTestCallback(String devId,
              LocalAudioDataCallback cb) {
        return KRtcDeviceManagerCtrl.setStartMicDeviceTestCallback(devId, cb);
    }

    public void stopMicDeviceTest() {
        KRtcDeviceManagerCtrl.stopMicDeviceTest();
    }

}
