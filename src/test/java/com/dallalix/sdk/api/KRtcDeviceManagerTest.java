/*
 * Checks the device manager taken from KRtcEngine without calling init, and each test releases the
 * engine afterwards. Devices are listed per DEVICETYPE, selected by id, and tested either on a
 * view or through a callback. Callback results go into received, whose exact contents and order
 * each test asserts, so those callbacks must have fired before the start call returns.
 */
package com.dallalix.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.DeviceList;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.LocalAudioDataCallback;
import com.dallalix.sdk.callback.LocalAudioLevelCallback;
import com.dallalix.sdk.callback.LocalVideoDataCallback;
import com.dallalix.sdk.constant.CAMERA_CAPTURE_ORIENTATION;
import com.dallalix.sdk.constant.DEVICETYPE;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KRtcDeviceManagerTest {
    /**
     * Obtained when the test instance is built, before any test body runs.
     */
    private final KRtcDeviceManager devices = KRtcEngine.getDeviceManager();
    private final List<Object> received = new ArrayList<>();

    private String first(DEVICETYPE type) {
        // Assumes the list holds at least one device; get(0) throws on an empty list.
        return devices.getDeviceList(type).getDevices().get(0).getDeviceId();
    }

    @After
    public void release() {
        KRtcEngine.release();
    }

    @Test
    public void listEachTypeAndChooseTheCurrentDevice() {
        for (DEVICETYPE type : DEVICETYPE.values()) {
            DeviceList list = devices.getDeviceList(type);
            // getType returns the ordinal of the type that was asked for, and getCount agrees with
            // the size of the list.
            assertEquals(type.ordinal(), list.getType());
            assertEquals(list.getCount(), list.getDevices().size());
            // Choosing the last entry and reading it back shows that the selection is stored per
            // type.
            String last = list.getDevices().get(list.getCount() - 1).getDeviceId();
            assertEquals(0, devices.setCurrentDevice(type, last));
            assertEquals(last, devices.getCurrentDevice(type).getDeviceId());
        }
    }

    @Test
    public void switchTheCamera() {
        // isFrontCamera follows the last switchCamera argument.
        assertEquals(0, devices.switchCamera(false));
        assertFalse(devices.isFrontCamera());
        assertEquals(0, devices.switchCamera(true));
        assertTrue(devices.isFrontCamera());
    }

    @Test
    public void cameraTestOnAViewAndWithAFrameCallback() {
        String camera = first(DEVICETYPE.DEVICETYPE_CAMERA);
        assertEquals(0, devices.startCameraDeviceTest(camera, new GLSurfaceView(RuntimeEnvironment.getApplication()), true));
        devices.stopCameraDeviceTest();
        // The orientation is set to 90 before the frame callback is registered, and that callback
        // then reports 360x640.
        assertEquals(0, devices.setCameraOrientation(camera, CAMERA_CAPTURE_ORIENTATION.CAMERA_CAPTURE_ORIENTATION_90));
        assertEquals(0, devices.setStartCameraDeviceTestCallback(camera, new LocalVideoDataCallback() {
            @Override
            public void onLocalVideoData(String videoDeviceId, VideoFrameData videoFrameData) {
                received.add(videoDeviceId);
                received.add(videoFrameData.getWidth() + "x" + videoFrameData.getHeight());
            }
        }));
        // The callback fired exactly once, with the camera's id, during
        // setStartCameraDeviceTestCallback.
        assertEquals(List.of(camera, "360x640"), received);
    }

    @Test
    public void micTestWithALevelAndWithADataCallback() {
        String mic = first(DEVICETYPE.DEVICETYPE_MIC);
        assertEquals(0, devices.startMicDeviceTest(mic, new LocalAudioLevelCallback() {
            @Override
            public void onLocalAudioLevel(String audioDeviceId, byte audioEnergy) {
                // audioEnergy is a signed byte, so only values from 1 to 127 count as positive.
                received.add(audioEnergy > 0);
            }
        }));
        devices.stopMicDeviceTest();
        assertEquals(0, devices.setStartMicDeviceTestCallback(mic, new LocalAudioDataCallback() {
            @Override
            public void onLocalAudioData(String audioDeviceId, AudioFrameData audioFrameData) {
                received.add(audioFrameData.getSampleRate());
            }
        }));
        // The level callback fired once with positive energy, and then the data callback fired
        // once reporting 48000 Hz.
        assertEquals(List.of(true, 48000), received);
    }
}
