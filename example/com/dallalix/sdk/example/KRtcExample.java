/*
 * Drives two clients through a whole session in one Robolectric test and prints what arrives,
 * without asserting anything. The steps follow a fixed order. The engine is inited before any
 * instance is created, and each client gets its callback before Login. Both clients log in and
 * join the same room before alice publishes and bob subscribes. Frames are sent only after the
 * subscriptions exist. Teardown runs in reverse: leave, logout, destroy each instance, then
 * release the engine.
 */
package com.dallalix.sdk.example;

import com.dallalix.sdk.api.KRtcClient;
import com.dallalix.sdk.api.KRtcDeviceManager;
import com.dallalix.sdk.api.KRtcEngine;
import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.JoinRoomParam;
import com.dallalix.sdk.bean.KRtcSdkInitParam;
import com.dallalix.sdk.bean.KRtcSdkLogParam;
import com.dallalix.sdk.bean.LoginParam;
import com.dallalix.sdk.bean.MainVideoStreamParam;
import com.dallalix.sdk.bean.SubscribeStreamParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.LogCallback;
import com.dallalix.sdk.constant.DEVICETYPE;
import com.dallalix.sdk.constant.RESOLUTION;
import com.dallalix.sdk.constant.STREAM_TYPE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A walk-through of the library, run by Robolectric: {@code mvn -q test -Dtest=KRtcExample}.
 * It asserts nothing; it prints what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class KRtcExample {

    @Test
    public void run() {
        // Only the first three init flags are on here, while KRtcClientTest turns on all six.
        KRtcEngine.init(RuntimeEnvironment.getApplication(),
                new KRtcSdkLogParam(true, "krtc.log", new LogCallback() {
                    @Override
                    public void onLog(String configPath, int logLevel, String logContent) {
                        System.out.println("log " + logLevel + ": " + logContent);
                    }
                }),
                new KRtcSdkInitParam(true, true, true, false, false, false));
        System.out.println("version: " + KRtcEngine.getVersion());
        KRtcDeviceManager devices = KRtcEngine.getDeviceManager();
        // Prints the DeviceList of every type the enum defines, one line per type.
        for (DEVICETYPE type : DEVICETYPE.values()) {
            System.out.println(type + ": " + devices.getDeviceList(type));
        }

        KRtcClient alice = KRtcEngine.createRtcInstance();
        KRtcClient bob = KRtcEngine.createRtcInstance();
        alice.init(new ExampleCallback("alice"));
        bob.init(new ExampleCallback("bob"));
        alice.Login(new LoginParam("alice", "Alice", "alice-token"));
        bob.Login(new LoginParam("bob", "Bob", "bob-token"));
        alice.JoinRoom(new JoinRoomParam("1000", 2048));
        bob.JoinRoom(new JoinRoomParam("1000", 2048));

        // One layer at 640x360 and 15 fps. The bitrate array has one entry per layer, matching the
        // first argument; the client test's two-layer stream passes {1500, 500} and is reported
        // with layerCount=2.
        alice.setMainVideoStreamParam(new MainVideoStreamParam(1, RESOLUTION.RESOLUTION_640x360, 15,
                new int[]{800}, 0));
        alice.publishMainVideoStream(0);
        alice.publishAudioStream();
        // bob subscribes to alice's main video and her audio at media index 0, layer 0. The null
        // argument passes no view.
        bob.subscribeStream("alice", new SubscribeStreamParam(STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO, 0, 0), null);
        bob.subscribeStream("alice", new SubscribeStreamParam(STREAM_TYPE.STREAM_TYPE_AUDIO, 0, 0), null);
        // Uses the same channel count and sample rate as the PCM that alice sends below.
        bob.enableRemoteAudioCallback(true, 1, 8000);

        // Builds one planar 4:2:0 frame: a luma plane of width*height bytes and two chroma planes
        // of a quarter size with stride width/2. Here that is 230400 + 57600 + 57600 bytes.
        int width = 640, height = 360;
        System.out.println("send video: " + alice.sendVideoFrameData(STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO, 0,
                new VideoFrameData(width, height, width, width / 2, width / 2, new byte[width * height],
                        new byte[width * height / 4], new byte[width * height / 4], 0)));
        // 80 samples of 16-bit mono are 160 bytes, which is 10 ms at 8000 Hz.
        byte[] pcm = new byte[80 * 2];
        System.out.println("send audio: " + alice.sendAudioFrameData(new AudioFrameData(pcm, pcm.length, 1, 8000, 16)));
        // The still of alice's stream arrives as onSnapshotVideo on bob's callback.
        bob.snapshotVideo("alice", STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO, 0);

        // Leaving, logging out and destroying run in the reverse order of setup, and the engine is
        // released last.
        bob.leaveRoom();
        alice.leaveRoom();
        bob.Logout();
        alice.Logout();
        KRtcEngine.destroyRtcInstance(bob);
        KRtcEngine.destroyRtcInstance(alice);
        KRtcEngine.release();
    }
}
