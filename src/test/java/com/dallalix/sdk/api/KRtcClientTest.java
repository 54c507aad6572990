/*
 * Exercises KRtcClient under Robolectric with two clients, alice and bob, whose ExampleCallbacks
 * record every event as a line that the tests then match. Each test builds its state through the
 * helpers. init starts the engine and routes log output into logLines, and loggedIn creates, inits
 * and logs in a client. room puts both clients in room 1000 with alice publishing two-layer main
 * video and audio, and subscribe makes bob a subscriber of alice's main video. The After hook
 * releases the engine, so every test starts from an engine that has not been inited.
 */
package com.dallalix.sdk.api;

import static com.dallalix.sdk.constant.STREAM_TYPE.STREAM_TYPE_AUDIO;
import static com.dallalix.sdk.constant.STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioDeviceCapability;
import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.DualVideoStreamParam;
import com.dallalix.sdk.bean.EncodedVideoData;
import com.dallalix.sdk.bean.ImageBuffer;
import com.dallalix.sdk.bean.JoinRoomParam;
import com.dallalix.sdk.bean.KRtcSdkInitParam;
import com.dallalix.sdk.bean.KRtcSdkLogParam;
import com.dallalix.sdk.bean.LoginParam;
import com.dallalix.sdk.bean.MainVideoStreamParam;
import com.dallalix.sdk.bean.SubscribeStreamParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.LogCallback;
import com.dallalix.sdk.constant.RESOLUTION;
import com.dallalix.sdk.example.ExampleCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KRtcClientTest {
    /**
     * Filled by init's LogCallback as "configPath level content", for example "krtc.log 3 init".
     */
    private final List<String> logLines = new ArrayList<>();
    /**
     * JUnit builds a new test instance for each method, so these recorders start empty in every
     * test.
     */
    private final ExampleCallback a = new ExampleCallback("alice");
    private final ExampleCallback b = new ExampleCallback("bob");
    private KRtcClient alice;
    private KRtcClient bob;

    /** Inits the engine with every custom capture, render, encode and decode flag on. */
    private int init() {
        // Returns the engine's init code, which the first test expects to be 0.
        return KRtcEngine.init(RuntimeEnvironment.getApplication(), new KRtcSdkLogParam(true, "krtc.log", new LogCallback() {
            @Override
            public void onLog(String configPath, int logLevel, String logContent) {
                logLines.add(configPath + " " + logLevel + " " + logContent);
            }
        }), new KRtcSdkInitParam(true, true, true, true, true, true));
    }

    /**
     * The callback is set before Login so that onLogin is recorded; loginRenewTokenLogout expects
     * it at index 0.
     */
    private KRtcClient loggedIn(ExampleCallback cb) {
        KRtcClient client = KRtcEngine.createRtcInstance();
        client.init(cb);
        // alice becomes id "alice", nickname "ALICE" and token "alice-token".
        client.Login(new LoginParam(cb.user, cb.user.toUpperCase(), cb.user + "-token"));
        return client;
    }

    /** alice and bob in room 1000; alice publishes a two-layer main video stream and audio. */
    private void room() {
        init();
        alice = loggedIn(a);
        bob = loggedIn(b);
        alice.JoinRoom(new JoinRoomParam("1000", 2048));
        bob.JoinRoom(new JoinRoomParam("1000", 2048));
        // Two layers at 1280x720 and 30 fps with bitrates {1500, 500}. alice is sent
        // onRecommendEncodingParam with 1500, and bob sees layerCount=2 and maxBitrate=1500.
        alice.setMainVideoStreamParam(new MainVideoStreamParam(2, RESOLUTION.RESOLUTION_1280x720, 30, new int[]{1500, 500}, 0));
        alice.publishMainVideoStream(0);
        alice.publishAudioStream();
    }

    private void subscribe(int layerIndex) {
        // layerIndex is 0 or 1 of alice's two-layer stream at media index 0, and null passes no
        // view.
        bob.subscribeStream("alice", new SubscribeStreamParam(STREAM_TYPE_MAIN_VIDEO, 0, layerIndex), null);
    }

    /**
     * frame(4, 2) has 8 luma bytes and two chroma planes of 2 bytes each, because width*height/4
     * is 2.
     */
    private static VideoFrameData frame(int width, int height) {
        return new VideoFrameData(width, height, width, width / 2, width / 2, new byte[width * height],
                new byte[width * height / 4], new byte[width * height / 4], 40);
    }

    /**
     * Used where the tail of a line is a long toString or where the number of arrivals is what
     * matters.
     */
    private static long count(ExampleCallback cb, String prefix) {
        return cb.lines.stream().filter(line -> line.startsWith(prefix)).count();
    }

    @After
    public void release() {
        KRtcEngine.release();
    }

    @Test
    public void initLogsAndReleaseForgetsTheInit() {
        assertEquals(0, init());
        assertFalse(KRtcEngine.getVersion().isEmpty());
        // The first log line is the config path, a level and the content, in that order.
        assertEquals("krtc.log 3 init", logLines.get(0));
        KRtcEngine.release();
        // After release, a newly created instance refuses init with -1.
        assertEquals(-1, KRtcEngine.createRtcInstance().init(a));
    }

    @Test
    public void createAndDestroyAnInstance() {
        init();
        KRtcClient client = KRtcEngine.createRtcInstance();
        assertEquals(0, client.init(a));
        assertEquals(0, KRtcEngine.destroyRtcInstance(client));
        assertEquals("onRelease(1)", a.lines.get(0));
    }

    @Test
    public void loginRenewTokenLogout() {
        init();
        alice = loggedIn(a);
        assertEquals("onLogin(0, alice)", a.lines.get(0));
        // renewToken returns 0 while logged in and -1 after Logout.
        assertEquals(0, alice.renewToken("new-token"));
        alice.Logout();
        assertEquals("onLogout(0)", a.lines.get(1));
        assertEquals(-1, alice.renewToken("new-token"));
    }

    @Test
    public void joinAndLeaveARoomTellTheOtherMember() {
        room();
        // Each member sees the other join with the id and the upper-cased nickname that loggedIn
        // derived.
        assertTrue(a.lines.contains("onRemoteUserJoinRoom(bob, BOB)"));
        assertTrue(b.lines.contains("onRemoteUserJoinRoom(alice, ALICE)"));
        bob.leaveRoom();
        assertTrue(b.lines.contains("onLeaveRoom(0)"));
        assertTrue(a.lines.contains("onRemoteUserLeaveRoom(bob)"));
    }

    @Test
    public void acceptingACallJoinsItsRoom() {
        init();
        alice = loggedIn(a);
        bob = loggedIn(b);
        alice.JoinRoom(new JoinRoomParam("1000", 2048));
        // bob is not in the room yet; replying true with room "1000" makes him join it. alice sees
        // isRefuse as false with reason 0.
        bob.replyCall(true, "1000");
        assertTrue(a.lines.contains("onReplyCall(false, bob, 0)"));
        assertTrue(b.lines.contains("onJoinRoom(0)"));
    }

    @Test
    public void mirrorModeAppliesToThePreview() {
        init();
        alice = loggedIn(a);
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        assertEquals(0, alice.startLocalPreview(view));
        // setMirrorMode returns 0 on the view being previewed and -1 once the preview has stopped.
        assertEquals(0, alice.setMirrorMode(view, true));
        alice.stopLocalPreview();
        assertEquals(-1, alice.setMirrorMode(view, true));
    }

    @Test
    public void publishedStreamsReachTheOtherMember() {
        room();
        // alice later sees this 300 as maxBitrate=300 on bob's dual video stream.
        bob.setDualVideoStreamParam(new DualVideoStreamParam(300));
        bob.publishDualVideoStream();
        // The arguments are streamId, streamCount and close, in the callback's order.
        assertTrue(a.lines.contains("onPublishStream(0, 2, 0)"));
        assertTrue(a.lines.contains("onRecommendEncodingParam(1280, 720, 30, VideoCodecParam{profile=H264_PROFILE_BASELINE, bitrate=1500})"));
        assertTrue(b.lines.contains("onRemoteUserPublishStream(alice, StreamParam{type=STREAM_TYPE_MAIN_VIDEO, mediaIndex=0, "
                + "layerCount=2, width=1280, height=720, maxFps=30, maxBitrate=1500})"));
        assertTrue(b.lines.contains("onRemoteUserPublishStream(alice, StreamParam{type=STREAM_TYPE_AUDIO, mediaIndex=0, "
                + "layerCount=1, width=0, height=0, maxFps=0, maxBitrate=0})"));
        assertTrue(a.lines.contains("onRemoteUserPublishStream(bob, StreamParam{type=STREAM_TYPE_DUAL_VIDEO, mediaIndex=0, "
                + "layerCount=1, width=0, height=0, maxFps=0, maxBitrate=300})"));
    }

    @Test
    public void subscribeMoveTheLayerUnsubscribe() {
        room();
        subscribe(0);
        // Moves bob from layer 0 to layer 1. The last three lines are compared in exact order, so
        // any extra callback between them fails the test.
        bob.updateStreamLayer("alice", STREAM_TYPE_MAIN_VIDEO, 0, 1);
        bob.unsubscribeStream("alice", STREAM_TYPE_MAIN_VIDEO, 0);
        assertEquals(List.of("onSubscribeStream(alice, 0, 2, 0)", "onUpdateStreamLayer(alice, 0, 0, 1, 0)",
                "onUnsubscribeStream(alice, 0, 0, 0)"), b.lines.subList(b.lines.size() - 3, b.lines.size()));
    }

    @Test
    public void unpublishTellsMembersAndSubscribers() {
        room();
        subscribe(0);
        alice.unpublishStream(STREAM_TYPE_MAIN_VIDEO, 0);
        assertTrue(a.lines.contains("onUnpublishStream(0, 0, 0)"));
        assertTrue(b.lines.contains("onRemoteUserUnpublishStream(alice, 0, 0)"));
        // bob hears of the unpublish twice, once as a room member and once as a subscriber.
        assertTrue(b.lines.contains("onUnpublishStreamNotify(0, 0)"));
    }

    @Test
    public void pausingSendsThePauseImageAndHoldsFrames() {
        room();
        subscribe(0);
        // Format code 0 decodes to VIDEO_TYPE_RGBA8888, so a 4x2 image needs 4*2*4 = 32 bytes.
        assertEquals(0, alice.setPauseImage(new ImageBuffer(new byte[4 * 2 * 4], 4, 2, 0)));
        alice.pausePublishStream(STREAM_TYPE_MAIN_VIDEO, 0, true);
        assertTrue(a.lines.contains("onPausePublishStream(0, 0, false, 1)"));
        // Pausing delivers the pause image to the subscriber once, as a 4x2 frame.
        assertEquals(1, count(b, "onRemoteVideoFrame(alice, 0, 0, VideoFrameData{width=4, height=2"));
        // This frame is sent while paused, and the next one is sent while bob's subscription is
        // paused. The final count of 1 shows that only the pause image ever reached bob.
        alice.sendVideoFrameData(STREAM_TYPE_MAIN_VIDEO, 0, frame(4, 2));
        alice.pausePublishStream(STREAM_TYPE_MAIN_VIDEO, 0, false);
        bob.pauseSubscribeStream("alice", STREAM_TYPE_MAIN_VIDEO, 0, true);
        alice.sendVideoFrameData(STREAM_TYPE_MAIN_VIDEO, 0, frame(4, 2));
        assertTrue(b.lines.contains("onPauseSubscribeStream(alice, 0, 0, false, 1)"));
        assertEquals(1, count(b, "onRemoteVideoFrame"));
    }

    @Test
    public void keyFrameRequestReachesThePublisher() {
        room();
        subscribe(0);
        bob.requestKeyFrame("alice", STREAM_TYPE_MAIN_VIDEO, 0);
        // The publisher's event carries the requester, bob, in the callId slot.
        assertTrue(a.lines.contains("onRequestKeyFrame(bob, 0, 0, 0)"));
    }

    @Test
    public void rawFramesReachSubscribersAndEncodedOnesTheirLayer() {
        room();
        // bob subscribes to layer 1. The raw frame reaches him once, and of the two encoded sends,
        // to layer 0 and layer 1, exactly one is delivered.
        subscribe(1);
        assertEquals(0, alice.sendVideoFrameData(STREAM_TYPE_MAIN_VIDEO, 0, frame(640, 360)));
        // The declared length of 16 matches the byte array.
        EncodedVideoData data = new EncodedVideoData(new byte[16], 16, 640, 360, 1, 40, true, 0);
        assertEquals(0, alice.sendEncodedVideoData(STREAM_TYPE_MAIN_VIDEO, 0, 0, data));
        assertEquals(0, alice.sendEncodedVideoData(STREAM_TYPE_MAIN_VIDEO, 0, 1, data));
        assertEquals(1, count(b, "onRemoteVideoFrame(alice, 0, 0, VideoFrameData{width=640, height=360"));
        assertEquals(1, count(b, "onRemoteVideoData(alice, 0, 0, EncodedVideoData{dataLength=16"));
    }

    @Test
    public void audioReachesLocalRemoteAndMixedCallbacks() {
        room();
        bob.subscribeStream("alice", new SubscribeStreamParam(STREAM_TYPE_AUDIO, 0, 0), null);
        alice.enableLocalAudioCallback(true, 1, 48000);
        bob.enableRemoteAudioCallback(true, 1, 48000);
        bob.enableRemoteMixedAudioCallback(true, 1, 48000);
        // With the capability set to mono 48000 Hz, a mono frame is accepted with 0 and a stereo
        // one is rejected with -1. 960 bytes are 480 mono 16-bit samples, 10 ms; 1920 stereo bytes
        // cover the same 10 ms.
        alice.setAudioDeviceCapability(new AudioDeviceCapability(1, 48000));
        assertEquals(0, alice.sendAudioFrameData(new AudioFrameData(new byte[960], 960, 1, 48000, 16)));
        assertEquals(-1, alice.sendAudioFrameData(new AudioFrameData(new byte[1920], 1920, 2, 48000, 16)));
        // Only the accepted frame is counted, once on each of the three callbacks.
        assertEquals(1, count(a, "onLocalAudioFrame(DecodedAudioData{"));
        assertEquals(1, count(b, "onRemoteAudioFrame(alice, 0, DecodedAudioData{"));
        assertEquals(1, count(b, "onRemoteMixedAudioFrame(DecodedAudioData{"));
    }

    @Test
    public void audioLevelIsIndicatedEachInterval() {
        room();
        // With an interval of 20 and frames of 10 ms each, the first frame gives no indication and
        // the second gives one.
        bob.enableAudioLevelIndication(20);
        AudioFrameData tenMs = new AudioFrameData(new byte[960], 960, 1, 48000, 16);
        alice.sendAudioFrameData(tenMs);
        assertEquals(0, count(b, "onAudioLevelIndication"));
        alice.sendAudioFrameData(tenMs);
        // The PCM is all zero bytes, and the level reported for it is 0.
        assertTrue(b.lines.contains("onAudioLevelIndication(AudioVolumeParam{userId='alice', level=0}, 1)"));
    }

    @Test
    public void snapshotOfASubscribedStream() {
        room();
        subscribe(0);
        // A frame has to reach bob before the snapshot. The snapshot then reports it as "4x2
        // bitmap" with response 0.
        alice.sendVideoFrameData(STREAM_TYPE_MAIN_VIDEO, 0, frame(4, 2));
        bob.snapshotVideo("alice", STREAM_TYPE_MAIN_VIDEO, 0);
        assertTrue(b.lines.contains("onSnapshotVideo(4x2 bitmap, 0)"));
    }

    @Test
    public void playoutAndRecordMute() {
        init();
        alice = loggedIn(a);
        alice.setAudioControlPlayoutMute(true);
        alice.setAudioControlRecordMute(false);
        // Index 0 holds onLogin, so the two mute events sit at indexes 1 and 2 in call order.
        assertEquals(List.of("onAudioControlPlayoutMute(true)", "onAudioControlRecordMute(false)"), a.lines.subList(1, 3));
    }

    @Test
    public void dropTheSubscribeViews() {
        room();
        bob.subscribeStream("alice", new SubscribeStreamParam(STREAM_TYPE_MAIN_VIDEO, 0, 0),
                new GLSurfaceView(RuntimeEnvironment.getApplication()));
        // Dropping the views after a subscription that had one returns 0.
        assertEquals(0, bob.doDestroySubscribeView());
    }

    @Test
    public void javaSideGuards() {
        room();
        GLSurfaceView view = new GLSurfaceView(RuntimeEnvironment.getApplication());
        // While bob is still live, a null view and a null pause image are rejected with -1.
        assertEquals(-1, bob.startLocalPreview(null));
        assertEquals(-1, bob.setPauseImage(null));
        assertEquals(0, KRtcEngine.destroyRtcInstance(bob));
        // Log and callback counts are captured after the destroy, so the final checks cover only
        // the calls made later.
        int logged = logLines.size();
        // A second destroy of the same instance returns -1.
        assertEquals(-1, KRtcEngine.destroyRtcInstance(bob));
        int seen = b.lines.size();
        assertEquals(-1, bob.init(b));
        assertEquals(-1, bob.renewToken("token"));
        assertEquals(-1, bob.startLocalPreview(view));
        assertEquals(-1, bob.setMirrorMode(view, true));
        assertEquals(-1, bob.sendAudioFrameData(new AudioFrameData(new byte[960], 960, 1, 48000, 16)));
        assertEquals(-1, bob.sendEncodedVideoData(STREAM_TYPE_MAIN_VIDEO, 0, 0, null));
        assertEquals(-1, bob.sendVideoFrameData(STREAM_TYPE_MAIN_VIDEO, 0, frame(4, 2)));
        bob.Login(new LoginParam("bob", "BOB", "token"));
        bob.JoinRoom(new JoinRoomParam("1000", 2048));
        bob.setAudioControlPlayoutMute(true);
        subscribe(0);
        bob.Logout();
        // No call on a destroyed instance adds a callback line or a log line.
        assertEquals(seen, b.lines.size());
        assertEquals(logged, logLines.size());
    }
}
