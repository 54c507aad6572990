/*
 * Records every SDK callback as one text line so an example or a test can see what the library
 * reported. Each overridden callback passes its name and arguments to add, which joins them into
 * "name(arg, arg)", appends that to lines and prints it behind user. Bitmap arguments are reduced
 * to their size. Every other argument is printed through StringBuilder.append(Object), so the
 * beans' own toString methods decide what a line looks like. That is why the tests can match exact
 * strings such as "VideoCodecParam{profile=H264_PROFILE_BASELINE, bitrate=1500}".
 */
package com.dallalix.sdk.example;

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
import com.dallalix.sdk.callback.KRtcCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * An app's callback: each event becomes one line, its name and arguments, printed behind the
 * user's name and kept in {@link #lines}.
 */
public class ExampleCallback extends KRtcCallback {
    /**
     * Printed before every line. KRtcClientTest also builds the login id, nickname and token from
     * it.
     */
    public final String user;
    /**
     * Lines are kept in arrival order and never cleared. Tests match them exactly, by prefix, or
     * by position, for example the last three entries or indexes 1 and 2.
     */
    public final List<String> lines = new ArrayList<>();

    public ExampleCallback(String user) {
        this.user = user;
    }

    /**
     * For onReplyCall(false, "bob", 0) this stores "onReplyCall(false, bob, 0)". A null argument
     * fails the instanceof check and is appended by append(Object) as "null".
     */
    private void add(String event, Object... args) {
        StringBuilder line = new StringBuilder(event).append('(');
        for (int i = 0; i < args.length; i++) {
            // A Bitmap is replaced by its width and height so that a snapshot line can be matched
            // exactly, as in "onSnapshotVideo(4x2 bitmap, 0)".
            Object arg = args[i] instanceof Bitmap
                    ? ((Bitmap) args[i]).getWidth() + "x" + ((Bitmap) args[i]).getHeight() + " bitmap" : args[i];
            // No separator is written before the first argument, so a call with no arguments gives
            // "event()".
            line.append(i == 0 ? "" : ", ").append(arg);
        }
        // append(')') changes the builder itself, so the print below also shows the closing
        // parenthesis. The stored line lacks the "user: " prefix that the printed one has.
        lines.add(line.append(')').toString());
        System.out.println(user + ": " + line);
    }

    @Override
    public void onWarning(int warningId, String message) {
        add("onWarning", warningId, message);
    }

    @Override
    public void onError(int errorNo, String message) {
        add("onError", errorNo, message);
    }

    /**
     * KRtcClientTest expects "onRelease(1)" as the first line after it destroys an instance.
     */
    @Override
    public void onRelease(int id) {
        add("onRelease", id);
    }

    @Override
    public void onLogin(int errorNo, String message) {
        // The login test expects "onLogin(0, alice)" as index 0, the first event a logged-in
        // client records.
        add("onLogin", errorNo, message);
    }

    @Override
    public void onLogout(int errorNo) {
        add("onLogout", errorNo);
    }

    @Override
    public void onJoinRoom(int errorNo) {
        add("onJoinRoom", errorNo);
    }

    @Override
    public void onLeaveRoom(int errorNo) {
        add("onLeaveRoom", errorNo);
    }

    @Override
    public void onIncomingCall(String responser, String invitor) {
        add("onIncomingCall", responser, invitor);
    }

    @Override
    public void onCancelCall(String responser, String invitor) {
        add("onCancelCall", responser, invitor);
    }

    @Override
    public void onReplyCall(boolean isRefuse, String respond, int reason) {
        // isRefuse prints as a bare boolean. After bob replies true, the caller records
        // "onReplyCall(false, bob, 0)".
        add("onReplyCall", isRefuse, respond, reason);
    }

    @Override
    public void onPublishStream(int streamId, int streamCount, int close) {
        add("onPublishStream", streamId, streamCount, close);
    }

    @Override
    public void onSubscribeStream(String callId, int streamId, int streamCount, int close) {
        add("onSubscribeStream", callId, streamId, streamCount, close);
    }

    @Override
    public void onUpdateStreamLayer(String callId, int streamId, int streamType, int layerId, int errorId) {
        add("onUpdateStreamLayer", callId, streamId, streamType, layerId, errorId);
    }

    @Override
    public void onUnpublishStream(int streamId, int streamType, int close) {
        add("onUnpublishStream", streamId, streamType, close);
    }

    @Override
    public void onUnsubscribeStream(String callId, int streamId, int streamType, int close) {
        add("onUnsubscribeStream", callId, streamId, streamType, close);
    }

    @Override
    public void onUnpublishStreamNotify(int streamId, int streamType) {
        add("onUnpublishStreamNotify", streamId, streamType);
    }

    @Override
    public void onPausePublishStream(int streamId, int streamType, boolean error, int closed) {
        add("onPausePublishStream", streamId, streamType, error, closed);
    }

    @Override
    public void onPauseSubscribeStream(String callId, int streamId, int streamType, boolean error, int closed) {
        add("onPauseSubscribeStream", callId, streamId, streamType, error, closed);
    }

    @Override
    public void onRequestKeyFrame(String callId, int streamId, int streamType, int closed) {
        add("onRequestKeyFrame", callId, streamId, streamType, closed);
    }

    @Override
    public void onAudioLevelIndication(AudioLevelParam levels, int levelCount) {
        // levels is printed through its own toString. The level test expects
        // "AudioVolumeParam{userId='alice', level=0}" followed by the count 1.
        add("onAudioLevelIndication", levels, levelCount);
    }

    @Override
    public void onRemoteUserJoinRoom(String userId, String userName) {
        add("onRemoteUserJoinRoom", userId, userName);
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId) {
        add("onRemoteUserLeaveRoom", userId);
    }

    @Override
    public void onRemoteUserPublishStream(String callId, StreamParam streamParam) {
        add("onRemoteUserPublishStream", callId, streamParam);
    }

    @Override
    public void onRemoteUserUnpublishStream(String callId, int streamId, int streamType) {
        add("onRemoteUserUnpublishStream", callId, streamId, streamType);
    }

    @Override
    public void onRecommendEncodingParam(int width, int height, int fps, VideoCodecParam encodeParam) {
        // encodeParam prints through VideoCodecParam.toString, which shows the decoded profile
        // name rather than its int code.
        add("onRecommendEncodingParam", width, height, fps, encodeParam);
    }

    @Override
    public void onLocalStatistics(Statistics statistics) {
        add("onLocalStatistics", statistics);
    }

    @Override
    public void onLocalVideoStatistics(int streamId, int streamType, VideoStatistics statistics) {
        add("onLocalVideoStatistics", streamId, streamType, statistics);
    }

    @Override
    public void onLocalAudioStatistics(AudioStatistics statistics) {
        add("onLocalAudioStatistics", statistics);
    }

    @Override
    public void onRemoteVideoStatistics(String userId, int streamId, int streamType, VideoStatistics statistics) {
        add("onRemoteVideoStatistics", userId, streamId, streamType, statistics);
    }

    @Override
    public void onRemoteAudioStatistics(String userId, int streamId, AudioStatistics statistics) {
        add("onRemoteAudioStatistics", userId, streamId, statistics);
    }

    @Override
    public void onRemoteVideoFrame(String userId, int streamId, int streamType, VideoFrameData videoFrameData) {
        add("onRemoteVideoFrame", userId, streamId, streamType, videoFrameData);
    }

    @Override
    public void onRemoteVideoData(String userId, int streamId, int streamType, EncodedVideoData encodedVideoData) {
        add("onRemoteVideoData", userId, streamId, streamType, encodedVideoData);
    }

    @Override
    public void onRemoteMixedAudioFrame(AudioFrameData audioFrameData) {
        add("onRemoteMixedAudioFrame", audioFrameData);
    }

    @Override
    public void onRemoteAudioFrame(String userId, int streamId, AudioFrameData audioFrameData) {
        add("onRemoteAudioFrame", userId, streamId, audioFrameData);
    }

    @Override
    public void onLocalAudioFrame(AudioFrameData audioFrameData) {
        add("onLocalAudioFrame", audioFrameData);
    }

    @Override
    public void onSnapshotVideo(Bitmap videoFrameData, int response) {
        // This Bitmap is printed by add as its size, for example "4x2 bitmap", followed by the
        // response code.
        add("onSnapshotVideo", videoFrameData, response);
    }

    @Override
    public void onAudioControlPlayoutMute(boolean mute) {
        add("onAudioControlPlayoutMute", mute);
    }

    @Override
    public void onAudioControlRecordMute(boolean mute) {
        add("onAudioControlRecordMute", mute);
    }
}
