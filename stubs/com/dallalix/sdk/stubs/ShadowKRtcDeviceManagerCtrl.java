/*
 * Stand-in for the native engine's devices (libkrtcsdk with libnative-lib), which are not in this
 * repository: a Robolectric shadow of KRtcDeviceManagerCtrl's native methods. It has one
 * microphone, one speaker and two cameras, front and back; its camera delivers one blank frame
 * and its microphone 10 ms of a 1 kHz tone. KRtcEngine.release() clears its choices. See README.md.
 */
package com.dallalix.sdk.stubs;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.DeviceInfo;
import com.dallalix.sdk.bean.DeviceList;
import com.dallalix.sdk.callback.LocalAudioDataCallback;
import com.dallalix.sdk.callback.LocalAudioLevelCallback;
import com.dallalix.sdk.callback.LocalVideoDataCallback;
import com.dallalix.sdk.constant.CAMERA_CAPTURE_ORIENTATION;
import com.dallalix.sdk.constant.DEVICETYPE;
import com.dallalix.sdk.mtapi.KRtcDeviceManagerCtrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(KRtcDeviceManagerCtrl.class)
public class ShadowKRtcDeviceManagerCtrl {
    /** Id and name of each device, by DEVICETYPE ordinal. */
    private static final String[][][] DEVICES = {
            {{"mic-0", "Microphone"}},
            {{"speaker-0", "Speaker"}},
            {{"camera-front", "Front camera"}, {"camera-back", "Back camera"}},
    };
    private static final int MIC = DEVICETYPE.DEVICETYPE_MIC.ordinal();
    private static final int CAMERA = DEVICETYPE.DEVICETYPE_CAMERA.ordinal();
    private static final int SAMPLE_RATE = 48000;

    /** The index of the current device of each type. */
    private static final int[] current = new int[DEVICES.length];
    private static final Map<String, Integer> orientations = new HashMap<>();

    static void reset() {
        Arrays.fill(current, 0);
        orientations.clear();
    }

    private static int indexOf(int type, String deviceId) {
        for (int i = 0; i < DEVICES[type].length; i++) {
            if (DEVICES[type][i][0].equals(deviceId)) {
                return i;
            }
        }
        return -1;
    }

    /** 0 when the call is done, -1 when refused, with its log line. */
    private static int result(String call, boolean done) {
        return StandIn.log(call, done, done ? 0 : -1);
    }

    private static DeviceInfo info(int type, int index) {
        return new DeviceInfo(DEVICES[type][index][0], DEVICES[type][index][1]);
    }

    @Implementation
    protected static DeviceList getDeviceList(int deviceType) {
        List<DeviceInfo> devices = new ArrayList<>();
        for (int i = 0; i < DEVICES[deviceType].length; i++) {
            devices.add(info(deviceType, i));
        }
        return StandIn.log("getDeviceList", true, new DeviceList(deviceType, devices.size(), devices));
    }

    @Implementation
    protected static int setCurrentDevice(int deviceType, String deviceId) {
        int index = indexOf(deviceType, deviceId);
        if (index >= 0) {
            current[deviceType] = index;
        }
        return result("setCurrentDevice", index >= 0);
    }

    @Implementation
    protected static DeviceInfo getCurrentDevice(int deviceType) {
        return StandIn.log("getCurrentDevice", true, info(deviceType, current[deviceType]));
    }

    @Implementation
    protected static int switchCamera(boolean frontCamera) {
        current[CAMERA] = frontCamera ? 0 : 1;
        return StandIn.log("switchCamera", true, 0);
    }

    @Implementation
    protected static boolean isFrontCamera() {
        return StandIn.log("isFrontCamera", true, current[CAMERA] == 0);
    }

    @Implementation
    protected static int startCameraDeviceTest(String deviceId, GLSurfaceView glSurfaceView, boolean flag) {
        boolean known = indexOf(CAMERA, deviceId) >= 0;
        return result("startCameraDeviceTest", known);
    }

    @Implementation
    protected static int setStartCameraDeviceTestCallback(String deviceId, LocalVideoDataCallback callback) {
        boolean known = indexOf(CAMERA, deviceId) >= 0;
        if (known) {
            int orientation = orientations.getOrDefault(deviceId, 0);
            boolean portrait = orientation == CAMERA_CAPTURE_ORIENTATION.CAMERA_CAPTURE_ORIENTATION_90.ordinal()
                    || orientation == CAMERA_CAPTURE_ORIENTATION.CAMERA_CAPTURE_ORIENTATION_270.ordinal();
            int width = portrait ? 360 : 640, height = portrait ? 640 : 360;
            callback.onLocalVideoData(deviceId, StandIn.i420(width, height, new byte[width * height]));
        }
        return result("setStartCameraDeviceTestCallback", known);
    }

    @Implementation
    protected static void stopCameraDeviceTest() {
        StandIn.log("stopCameraDeviceTest", true, null);
    }

    @Implementation
    protected static int setCameraOrientation(String deviceId, int orientation) {
        boolean known = indexOf(CAMERA, deviceId) >= 0;
        if (known) {
            orientations.put(deviceId, orientation);
        }
        return result("setCameraOrientation", known);
    }

    /** What the microphone captures: 10 ms of a 1 kHz tone at half scale, 48000 Hz mono 16-bit. */
    private static byte[] capture() {
        byte[] pcm = new byte[SAMPLE_RATE / 100 * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            short s = (short) Math.round(16384 * Math.sin(2 * Math.PI * 1000 * i / SAMPLE_RATE));
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    @Implementation
    protected static int startMicDeviceTest(String deviceId, LocalAudioLevelCallback callback) {
        boolean known = indexOf(MIC, deviceId) >= 0;
        if (known) {
            byte[] pcm = capture();
            callback.onLocalAudioLevel(deviceId, StandIn.level(pcm, pcm.length));
        }
        return result("startMicDeviceTest", known);
    }

    @Implementation
    protected static int setStartMicDeviceTestCallback(String deviceId, LocalAudioDataCallback callback) {
        boolean known = indexOf(MIC, deviceId) >= 0;
        if (known) {
            byte[] pcm = capture();
            callback.onLocalAudioData(deviceId, new AudioFrameData(pcm, pcm.length, 1, SAMPLE_RATE, 16));
        }
        return result("setStartMicDeviceTestCallback", known);
    }

    @Implementation
    protected static void stopMicDeviceTest() {
        StandIn.log("stopMicDeviceTest", true, null);
    }
}
