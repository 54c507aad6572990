/*
 * Stand-in for the native engine (libkrtcsdk with libnative-lib), which is not in this
 * repository: a Robolectric shadow of KRtcClientCtrl's native methods. Logins, rooms, streams
 * and subscriptions live in the in-memory server of StandIn; callbacks fire at once, on the
 * caller's thread. Arguments are read in the order that KRtcClient passes them. See README.md.
 */
package com.dallalix.sdk.stubs;

import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_JOINROOM_REPEATED_JOIN_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_JOINROOM_UNREGISTERED_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_LOGIN_REPEATED_REGISTRATION_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_LOGIN_TOKEN_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_NOT_JOIN_ROOM_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_PARAMETER_ERROR;
import static com.dallalix.sdk.constant.SDK_ERROR_NO.SDK_SNAPSHOTVIDEO_OUTTIME_ERROR;
import static com.dallalix.sdk.stubs.StandIn.call;
import static com.dallalix.sdk.stubs.StandIn.flag;
import static com.dallalix.sdk.stubs.StandIn.get;
import static com.dallalix.sdk.stubs.StandIn.members;
import static com.dallalix.sdk.stubs.StandIn.refuse;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioDeviceCapability;
import com.dallalix.sdk.bean.AudioFrameData;
import com.dallalix.sdk.bean.AudioLevelParam;
import com.dallalix.sdk.bean.DualVideoStreamParam;
import com.dallalix.sdk.bean.EncodedVideoData;
import com.dallalix.sdk.bean.ImageBuffer;
import com.dallalix.sdk.bean.JoinRoomParam;
import com.dallalix.sdk.bean.LoginParam;
import com.dallalix.sdk.bean.MainVideoStreamParam;
import com.dallalix.sdk.bean.StreamParam;
import com.dallalix.sdk.bean.SubscribeStreamParam;
import com.dallalix.sdk.bean.VideoCodecParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.KRtcCallback;
import com.dallalix.sdk.constant.H264_PROFILE;
import com.dallalix.sdk.constant.RESOLUTION;
import com.dallalix.sdk.constant.STREAM_TYPE;
import com.dallalix.sdk.constant.VIDEO_TYPE;
import com.dallalix.sdk.mtapi.KRtcClientCtrl;
import com.dallalix.sdk.stubs.StandIn.Client;
import com.dallalix.sdk.stubs.StandIn.Stream;
import com.dallalix.sdk.stubs.StandIn.Sub;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.function.BiConsumer;

@Implements(KRtcClientCtrl.class)
public class ShadowKRtcClientCtrl {
    private static final int MAIN = STREAM_TYPE.STREAM_TYPE_MAIN_VIDEO.ordinal();
    private static final int DUAL = STREAM_TYPE.STREAM_TYPE_DUAL_VIDEO.ordinal();
    private static final int AUDIO = STREAM_TYPE.STREAM_TYPE_AUDIO.ordinal();

    @Implementation
    protected static int init(long rtcInstance, KRtcCallback krtcCallback) {
        return call("init", rtcInstance, c -> {
            c.cb = krtcCallback;
            return 0;
        });
    }

    @Implementation
    protected static void Login(long rtcInstance, LoginParam loginParam) {
        call("Login", rtcInstance, c -> {
            String userId = get(loginParam, "userId");
            String token = get(loginParam, "token");
            boolean noToken = token == null || token.isEmpty();
            boolean taken = StandIn.clients.values().stream().anyMatch(o -> o.userId != null && o.userId.equals(userId));
            if (noToken || taken) {
                String message = noToken ? "empty token" : userId + " is logged in already";
                c.cb.onLogin(1, message);
                refuse(c, noToken ? SDK_LOGIN_TOKEN_ERROR : SDK_LOGIN_REPEATED_REGISTRATION_ERROR, message);
                return 0;
            }
            c.userId = userId;
            c.userName = get(loginParam, "userName");
            c.cb.onLogin(0, userId);
            return 0;
        });
    }

    @Implementation
    protected static int renewToken(long rtcInstance, String token) {
        return call("renewToken", rtcInstance, c -> c.userId != null && token != null && !token.isEmpty() ? 0 : -1);
    }

    @Implementation
    protected static void Logout(long rtcInstance) {
        call("Logout", rtcInstance, c -> {
            if (c.userId == null) {
                c.cb.onLogout(1);
                refuse(c, SDK_PARAMETER_ERROR, "not logged in");
            } else {
                logout(c);
            }
            return 0;
        });
    }

    static void logout(Client c) {
        if (c.room != null) {
            leave(c);
        }
        c.userId = null;
        c.cb.onLogout(0);
    }

    @Implementation
    protected static void JoinRoom(long rtcInstance, JoinRoomParam joinRoomParam) {
        call("JoinRoom", rtcInstance, c -> join(c, get(joinRoomParam, "confE164")));
    }

    private static int join(Client c, String room) {
        if (c.userId == null || c.room != null) {
            c.cb.onJoinRoom(1);
            refuse(c, c.userId == null ? SDK_JOINROOM_UNREGISTERED_ERROR : SDK_JOINROOM_REPEATED_JOIN_ERROR,
                    c.userId == null ? "not logged in" : "in room " + c.room + " already");
            return 0;
        }
        c.room = room;
        c.cb.onJoinRoom(0);
        for (Client m : members(room, c)) {
            m.cb.onRemoteUserJoinRoom(c.userId, c.userName);
            c.cb.onRemoteUserJoinRoom(m.userId, m.userName);
            for (Stream s : m.published.values()) {
                c.cb.onRemoteUserPublishStream(m.userId, s.param);
            }
        }
        return 0;
    }

    @Implementation
    protected static void leaveRoom(long rtcInstance) {
        call("leaveRoom", rtcInstance, c -> {
            if (c.room == null) {
                c.cb.onLeaveRoom(1);
                refuse(c, SDK_NOT_JOIN_ROOM_ERROR, "not in a room");
            } else {
                leave(c);
            }
            return 0;
        });
    }

    private static void leave(Client c) {
        for (Stream s : new ArrayList<>(c.published.values())) {
            unpublish(s);
        }
        for (Sub s : new ArrayList<>(c.subs)) {
            c.subs.remove(s);
            c.cb.onUnsubscribeStream(s.stream.owner.userId, s.stream.mediaIndex, s.stream.type, 0);
        }
        String room = c.room;
        c.room = null;
        for (Client m : members(room, c)) {
            m.cb.onRemoteUserLeaveRoom(c.userId);
        }
        c.cb.onLeaveRoom(0);
    }

    @Implementation
    protected static void replyCall(long rtcInstance, boolean isAccept, String callId) {
        call("replyCall", rtcInstance, c -> {
            for (Client m : members(callId, c)) {
                m.cb.onReplyCall(!isAccept, c.userId, 0);
            }
            return isAccept ? join(c, callId) : 0;
        });
    }

    @Implementation
    protected static int startLocalPreview(long rtcInstance, GLSurfaceView glSurfaceView) {
        return call("startLocalPreview", rtcInstance, c -> {
            c.preview = glSurfaceView;
            return 0;
        });
    }

    @Implementation
    protected static void stopLocalPreview(long rtcInstance) {
        call("stopLocalPreview", rtcInstance, c -> {
            c.preview = null;
            return 0;
        });
    }

    @Implementation
    protected static int setMirrorMode(long rtcInstance, GLSurfaceView glSurfaceView, boolean mirror) {
        return call("setMirrorMode", rtcInstance, c -> glSurfaceView != null && glSurfaceView == c.preview ? 0 : -1);
    }

    @Implementation
    protected static void setMainVideoStreamParam(long rtcInstance, MainVideoStreamParam param) {
        call("setMainVideoStreamParam", rtcInstance, c -> {
            c.mainParams.put(get(param, "mediaIndex"), param);
            return 0;
        });
    }

    @Implementation
    protected static void setDualVideoStreamParam(long rtcInstance, DualVideoStreamParam param) {
        call("setDualVideoStreamParam", rtcInstance, c -> {
            c.dualParam = param;
            return 0;
        });
    }

    @Implementation
    protected static void publishMainVideoStream(long rtcInstance, int mediaIndex) {
        call("publishMainVideoStream", rtcInstance, c -> {
            MainVideoStreamParam p = c.mainParams.get(mediaIndex);
            if (!canPublish(c, mediaIndex, p != null)) {
                return 0;
            }
            String size = StandIn.<RESOLUTION>get(p, "maxResolution").name().split("_")[1];
            int width = Integer.parseInt(size.split("x")[0]);
            int height = Integer.parseInt(size.split("x")[1]);
            int fps = get(p, "maxFps");
            int bitrate = StandIn.<int[]>get(p, "bitrate")[0];
            publish(c, new StreamParam(MAIN, mediaIndex, get(p, "layerCount"), width, height, fps, bitrate));
            if (flag("customVideoEncode")) {
                c.cb.onRecommendEncodingParam(width, height, fps,
                        new VideoCodecParam(H264_PROFILE.H264_PROFILE_BASELINE.ordinal(), bitrate));
            }
            return 0;
        });
    }

    @Implementation
    protected static void publishDualVideoStream(long rtcInstance) {
        call("publishDualVideoStream", rtcInstance, c -> {
            if (canPublish(c, 0, c.dualParam != null)) {
                publish(c, new StreamParam(DUAL, 0, 1, 0, 0, 0, get(c.dualParam, "maxBitrate")));
            }
            return 0;
        });
    }

    @Implementation
    protected static void publishAudioStream(long rtcInstance) {
        call("publishAudioStream", rtcInstance, c -> {
            if (canPublish(c, 0, true)) {
                publish(c, new StreamParam(AUDIO, 0, 1, 0, 0, 0, 0));
            }
            return 0;
        });
    }

    private static boolean canPublish(Client c, int streamId, boolean hasParam) {
        if (c.room != null && hasParam) {
            return true;
        }
        c.cb.onPublishStream(streamId, 0, 1);
        refuse(c, c.room == null ? SDK_NOT_JOIN_ROOM_ERROR : SDK_PARAMETER_ERROR,
                c.room == null ? "not in a room" : "no stream param");
        return false;
    }

    private static void publish(Client c, StreamParam param) {
        Stream s = new Stream(c, param.getType().ordinal(), param.getMediaIndex(), param);
        c.published.put(key(s.type, s.mediaIndex), s);
        c.cb.onPublishStream(s.mediaIndex, param.getLayerCount(), 0);
        for (Client m : members(c.room, c)) {
            m.cb.onRemoteUserPublishStream(c.userId, param);
        }
    }

    private static String key(int type, int mediaIndex) {
        return type + "/" + mediaIndex;
    }

    @Implementation
    protected static void subscribeStream(long rtcInstance, String userId, SubscribeStreamParam param, GLSurfaceView view) {
        call("subscribeStream", rtcInstance, c -> {
            int mediaIndex = get(param, "mediaIndex");
            Sub s = subscribe(c, userId, StandIn.<STREAM_TYPE>get(param, "type").ordinal(), mediaIndex, get(param, "layerIndex"));
            if (s == null) {
                c.cb.onSubscribeStream(userId, mediaIndex, 0, 1);
                refuse(c, SDK_PARAMETER_ERROR, "no such stream or layer");
            } else {
                s.view = view;
                c.cb.onSubscribeStream(userId, mediaIndex, s.stream.param.getLayerCount(), 0);
            }
            return 0;
        });
    }

    @Implementation
    protected static void updateStreamLayer(long rtcInstance, String userId, int type, int mediaIndex, int layerIndex) {
        call("updateStreamLayer", rtcInstance, c -> {
            Sub s = subscribe(c, userId, type, mediaIndex, layerIndex);
            c.cb.onUpdateStreamLayer(userId, mediaIndex, type, layerIndex, s == null ? SDK_PARAMETER_ERROR.ordinal() : 0);
            if (s == null) {
                refuse(c, SDK_PARAMETER_ERROR, "no such stream or layer");
            }
            return 0;
        });
    }

    /** Subscribes to a stream of a member, or moves the layer; null when there is no such stream or layer. */
    private static Sub subscribe(Client c, String userId, int type, int mediaIndex, int layerIndex) {
        Stream stream = null;
        for (Client m : members(c.room, c)) {
            if (m.userId.equals(userId)) {
                stream = m.published.get(key(type, mediaIndex));
            }
        }
        if (stream == null || layerIndex < 0 || layerIndex >= stream.param.getLayerCount()) {
            return null;
        }
        Sub s = sub(c, userId, type, mediaIndex);
        if (s == null) {
            s = new Sub(stream);
            c.subs.add(s);
        }
        s.layer = layerIndex;
        return s;
    }

    private static Sub sub(Client c, String userId, int type, int mediaIndex) {
        for (Sub s : c.subs) {
            if (s.stream.owner.userId.equals(userId) && s.stream.type == type && s.stream.mediaIndex == mediaIndex) {
                return s;
            }
        }
        return null;
    }

    @Implementation
    protected static void unpublishStream(long rtcInstance, int type, int mediaIndex) {
        call("unpublishStream", rtcInstance, c -> {
            Stream s = c.published.get(key(type, mediaIndex));
            if (s == null) {
                c.cb.onUnpublishStream(mediaIndex, type, 1);
                refuse(c, SDK_PARAMETER_ERROR, "not published");
            } else {
                unpublish(s);
            }
            return 0;
        });
    }

    private static void unpublish(Stream s) {
        Client c = s.owner;
        c.published.remove(key(s.type, s.mediaIndex));
        c.cb.onUnpublishStream(s.mediaIndex, s.type, 0);
        for (Client m : members(c.room, c)) {
            m.cb.onRemoteUserUnpublishStream(c.userId, s.mediaIndex, s.type);
            if (m.subs.removeIf(sub -> sub.stream == s)) {
                m.cb.onUnpublishStreamNotify(s.mediaIndex, s.type);
            }
        }
    }

    @Implementation
    protected static void unsubscribeStream(long rtcInstance, String userId, int type, int mediaIndex) {
        call("unsubscribeStream", rtcInstance, c -> {
            Sub s = sub(c, userId, type, mediaIndex);
            c.subs.remove(s);
            c.cb.onUnsubscribeStream(userId, mediaIndex, type, s == null ? 1 : 0);
            if (s == null) {
                refuse(c, SDK_PARAMETER_ERROR, "not subscribed");
            }
            return 0;
        });
    }

    @Implementation
    protected static int setPauseImage(long rtcInstance, ImageBuffer pauseImage) {
        return call("setPauseImage", rtcInstance, c -> {
            byte[] data = get(pauseImage, "data");
            int pixels = StandIn.<Integer>get(pauseImage, "width") * StandIn.<Integer>get(pauseImage, "height");
            if (get(pauseImage, "type") != VIDEO_TYPE.VIDEO_TYPE_RGBA8888 || data == null || data.length < pixels * 4) {
                return -1;
            }
            c.pauseImage = pauseImage;
            return 0;
        });
    }

    @Implementation
    protected static void pausePublishStream(long rtcInstance, int type, int mediaIndex, boolean pause) {
        call("pausePublishStream", rtcInstance, c -> {
            Stream s = c.published.get(key(type, mediaIndex));
            c.cb.onPausePublishStream(mediaIndex, type, s == null, pause ? 1 : 0);
            if (s == null) {
                refuse(c, SDK_PARAMETER_ERROR, "not published");
                return 0;
            }
            s.paused = pause;
            if (pause && type != AUDIO && c.pauseImage != null) {
                s.last = pauseFrame(c.pauseImage);
                deliverFrame(s, s.last);
            }
            return 0;
        });
    }

    /** The pause image as an I420 frame: Y from the pixels' luma. */
    private static VideoFrameData pauseFrame(ImageBuffer image) {
        byte[] rgba = get(image, "data");
        int width = get(image, "width");
        int height = get(image, "height");
        byte[] y = new byte[width * height];
        for (int i = 0; i < y.length; i++) {
            int r = rgba[4 * i] & 0xff, g = rgba[4 * i + 1] & 0xff, b = rgba[4 * i + 2] & 0xff;
            y[i] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
        }
        return StandIn.i420(width, height, y);
    }

    @Implementation
    protected static void pauseSubscribeStream(long rtcInstance, String userId, int type, int mediaIndex, boolean pause) {
        call("pauseSubscribeStream", rtcInstance, c -> {
            Sub s = sub(c, userId, type, mediaIndex);
            c.cb.onPauseSubscribeStream(userId, mediaIndex, type, s == null, pause ? 1 : 0);
            if (s == null) {
                refuse(c, SDK_PARAMETER_ERROR, "not subscribed");
            } else {
                s.paused = pause;
            }
            return 0;
        });
    }

    @Implementation
    protected static void requestKeyFrame(long rtcInstance, String userId, int type, int mediaIndex) {
        call("requestKeyFrame", rtcInstance, c -> {
            Sub s = sub(c, userId, type, mediaIndex);
            if (s == null) {
                refuse(c, SDK_PARAMETER_ERROR, "not subscribed");
            } else {
                s.stream.owner.cb.onRequestKeyFrame(c.userId, mediaIndex, type, 0);
            }
            return 0;
        });
    }

    @Implementation
    protected static void enableAudioLevelIndication(long rtcInstance, int intervalMs) {
        call("enableAudioLevelIndication", rtcInstance, c -> {
            c.levelInterval = intervalMs;
            c.levelTally = 0;
            return 0;
        });
    }

    /** Hands each unpaused subscriber of an unpaused stream to the action. */
    private static void forSubscribers(Stream s, BiConsumer<Client, Sub> action) {
        for (Client m : members(s.owner.room, s.owner)) {
            for (Sub sub : new ArrayList<>(m.subs)) {
                if (sub.stream == s && !sub.paused) {
                    action.accept(m, sub);
                }
            }
        }
    }

    private static void deliverFrame(Stream s, VideoFrameData frame) {
        if (flag("customVideoRender")) {
            forSubscribers(s, (m, sub) -> m.cb.onRemoteVideoFrame(s.owner.userId, s.mediaIndex, s.type, frame));
        }
    }

    @Implementation
    protected static int sendVideoFrameData(long rtcInstance, int type, int mediaIndex, VideoFrameData frame) {
        return call("sendVideoFrameData", rtcInstance, c -> {
            Stream s = c.published.get(key(type, mediaIndex));
            if (!flag("customVideoCapture") || s == null) {
                return -1;
            }
            if (!s.paused) {
                s.last = frame;
                deliverFrame(s, frame);
            }
            return 0;
        });
    }

    @Implementation
    protected static int sendEncodedVideoData(long rtcInstance, int type, int mediaIndex, int spatialLayer, EncodedVideoData data) {
        return call("sendEncodedVideoData", rtcInstance, c -> {
            Stream s = c.published.get(key(type, mediaIndex));
            if (!flag("customVideoEncode") || s == null) {
                return -1;
            }
            if (!s.paused && flag("customVideoDecode")) {
                forSubscribers(s, (m, sub) -> {
                    if (sub.layer == spatialLayer) {
                        m.cb.onRemoteVideoData(c.userId, mediaIndex, type, data);
                    }
                });
            }
            return 0;
        });
    }

    @Implementation
    protected static int sendAudioFrameData(long rtcInstance, AudioFrameData frame) {
        return call("sendAudioFrameData", rtcInstance, c -> {
            Stream s = c.published.get(key(AUDIO, 0));
            int channels = get(frame, "channelCount");
            int rate = get(frame, "sampleRate");
            if (!flag("customAudioCapture") || s == null || c.capability != null
                    && (channels != StandIn.<Integer>get(c.capability, "channelCount") || rate != StandIn.<Integer>get(c.capability, "sampleRate"))) {
                return -1;
            }
            if (c.localAudio) {
                c.cb.onLocalAudioFrame(frame);
            }
            if (s.paused) {
                return 0;
            }
            forSubscribers(s, (m, sub) -> {
                if (m.remoteAudio) {
                    m.cb.onRemoteAudioFrame(c.userId, 0, frame);
                }
                if (m.mixedAudio && !m.playoutMute && !c.recordMute) {
                    m.cb.onRemoteMixedAudioFrame(frame);
                }
            });
            int size = get(frame, "dataSize");
            double ms = 1000.0 * size / (channels * StandIn.<Integer>get(frame, "bitWidth") / 8) / rate;
            AudioLevelParam level = new AudioLevelParam(c.userId, StandIn.level(get(frame, "data"), size));
            for (Client m : StandIn.clients.values()) {
                if (m.levelInterval > 0 && c.room.equals(m.room) && (m.levelTally += ms) >= m.levelInterval) {
                    m.levelTally = 0;
                    m.cb.onAudioLevelIndication(level, 1);
                }
            }
            return 0;
        });
    }

    @Implementation
    protected static void enableLocalAudioCallback(long rtcInstance, boolean enable, int channelCount, int sampleRate) {
        call("enableLocalAudioCallback", rtcInstance, c -> {
            c.localAudio = enable;
            return 0;
        });
    }

    @Implementation
    protected static void enableRemoteAudioCallback(long rtcInstance, boolean enable, int channelCount, int sampleRate) {
        call("enableRemoteAudioCallback", rtcInstance, c -> {
            c.remoteAudio = enable;
            return 0;
        });
    }

    @Implementation
    protected static void enableRemoteMixedAudioCallback(long rtcInstance, boolean enable, int channelCount, int sampleRate) {
        call("enableRemoteMixedAudioCallback", rtcInstance, c -> {
            c.mixedAudio = enable;
            return 0;
        });
    }

    @Implementation
    protected static void setAudioDeviceCapability(long rtcInstance, AudioDeviceCapability capability) {
        call("setAudioDeviceCapability", rtcInstance, c -> {
            c.capability = capability;
            return 0;
        });
    }

    @Implementation
    protected static void snapshotVideo(long rtcInstance, String userId, int type, int mediaIndex) {
        call("snapshotVideo", rtcInstance, c -> {
            Sub s = sub(c, userId, type, mediaIndex);
            VideoFrameData frame = s == null ? null : s.stream.last;
            if (frame == null) {
                c.cb.onSnapshotVideo(null, SDK_SNAPSHOTVIDEO_OUTTIME_ERROR.ordinal());
                refuse(c, SDK_SNAPSHOTVIDEO_OUTTIME_ERROR, "no frame to snapshot");
                return 0;
            }
            int width = get(frame, "width");
            int height = get(frame, "height");
            int strideY = get(frame, "strideY");
            byte[] y = get(frame, "dataY");
            int[] pixels = new int[width * height];
            for (int r = 0; r < height; r++) {
                for (int col = 0; col < width; col++) {
                    int grey = y[r * strideY + col] & 0xff;
                    pixels[r * width + col] = 0xff000000 | grey << 16 | grey << 8 | grey;
                }
            }
            c.cb.onSnapshotVideo(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888), 0);
            return 0;
        });
    }

    @Implementation
    protected static void setAudioControlPlayoutMute(long rtcInstance, boolean mute) {
        call("setAudioControlPlayoutMute", rtcInstance, c -> {
            c.playoutMute = mute;
            c.cb.onAudioControlPlayoutMute(mute);
            return 0;
        });
    }

    @Implementation
    protected static void setAudioControlRecordMute(long rtcInstance, boolean mute) {
        call("setAudioControlRecordMute", rtcInstance, c -> {
            c.recordMute = mute;
            c.cb.onAudioControlRecordMute(mute);
            return 0;
        });
    }

    @Implementation
    protected static int destorySubscribeStreamView() {
        for (Client c : StandIn.clients.values()) {
            for (Sub s : c.subs) {
                s.view = null;
            }
        }
        return StandIn.log("destorySubscribeStreamView", true, 0);
    }
}
