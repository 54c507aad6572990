/*
 * Exposes device listing, device selection and camera and mic test calls as static natives. None
 * of them takes an rtcInstance handle, so from the Java side they run apart from any client
 * instance.
 */
package com.dallalix.sdk.mtapi;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.DeviceInfo;
import com.dallalix.sdk.bean.DeviceList;
import com.dallalix.sdk.callback.LocalAudioDataCallback;
import com.dallalix.sdk.callback.LocalAudioLevelCallback;
import com.dallalix.sdk.callback.LocalVideoDataCallback;

public class KRtcDeviceManagerCtrl {

    public native static DeviceList getDeviceList(int deviceType);

    public native static int setCurrentDevice(int deviceType, String deviceId);
    
    public native static DeviceInfo getCurrentDevice(int deviceType);

    public native static int switchCamera(boolean frontCamera);

    public native static boolean isFrontCamera();

    /**
     * A camera test started here is ended by stopCameraDeviceTest, which takes no deviceId.
     */
    public native static int startCameraDeviceTest(String deviceId , GLSurfaceView glSurfaceView, boolean needProcessJavaLocalVideoFrameData);
    public native static int setStartCameraDeviceTestCallback( String deviceId, LocalVideoDataCallback localVideoDataCallback);
    
    public native static void stopCameraDeviceTest();

    public native static int setCameraOrientation(String deviceId , int orientation);

    /**
     * Unlike the camera test, the mic test takes its level callback directly here. A separate
     * setter takes the raw audio data callback.
     */
    public native static int startMicDeviceTest(String deviceId , LocalAudioLevelCallback localAudioLevelCallback);
    public native static int setStartMicDeviceTestCallback( String deviceId, LocalAudioDataCallback localAudioDataCallback);

    public native static void stopMicDeviceTest();
}
