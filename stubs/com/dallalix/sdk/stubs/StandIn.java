/*
 * Stand-in for the native engine (libkrtcsdk with libnative-lib), which is not in this
 * repository: the in-memory "server" that the three shadows of com.dallalix.sdk.mtapi share, its
 * rooms, logged-in users and device choices, and their helpers. It reads the project's beans by
 * field name through reflection, as native code would. Plain and synchronous; it renders, captures
 * and sends nothing. See README.md.
 */
package com.dallalix.sdk.stubs;

import android.opengl.GLSurfaceView;

import com.dallalix.sdk.bean.AudioDeviceCapability;
import com.dallalix.sdk.bean.DualVideoStreamParam;
import com.dallalix.sdk.bean.ImageBuffer;
import com.dallalix.sdk.bean.MainVideoStreamParam;
import com.dallalix.sdk.bean.StreamParam;
import com.dallalix.sdk.bean.VideoFrameData;
import com.dallalix.sdk.callback.KRtcCallback;
import com.dallalix.sdk.callback.LogCallback;
import com.dallalix.sdk.constant.KRTC_LOG_LEVEL;
import com.dallalix.sdk.constant.SDK_ERROR_NO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

final class StandIn {
    /** One native instance, kept by its handle. */
    static final class Client {
        KRtcCallback cb;
        String userId, userName, room;
        GLSurfaceView preview;
        ImageBuffer pauseImage;
        DualVideoStreamParam dualParam;
        AudioDeviceCapability capability;
        final Map<Integer, MainVideoStreamParam> mainParams = new HashMap<>();
        final Map<String, Stream> published = new LinkedHashMap<>();
        final List<Sub> subs = new ArrayList<>();
        int levelInterval;
        double levelTally;
        boolean localAudio, remoteAudio, mixedAudio, playoutMute, recordMute;
    }

    /** A published stream. */
    static final class Stream {
        final Client owner;
        final int type, mediaIndex;
        final StreamParam param;
        boolean paused;
        VideoFrameData last;

        Stream(Client owner, int type, int mediaIndex, StreamParam param) {
            this.owner = owner;
            this.type = type;
            this.mediaIndex = mediaIndex;
            this.param = param;
        }
    }

    /** A subscription to a stream. */
    static final class Sub {
        final Stream stream;
        int layer;
        GLSurfaceView view;
        boolean paused;

        Sub(Stream stream) {
            this.stream = stream;
        }
    }

    static Object logParam, initParam;
    static long nextHandle = 1;
    static final Map<Long, Client> clients = new LinkedHashMap<>();
    /** Set when the call now running is refused; its log line is then an ERROR. */
    static boolean refused;

    private StandIn() {
    }

    static void reset() {
        logParam = initParam = null;
        nextHandle = 1;
        clients.clear();
        ShadowKRtcDeviceManagerCtrl.reset();
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object bean, String name) {
        try {
            Field f = bean.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(bean);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A flag of the KRtcSdkInitParam that init kept. */
    static boolean flag(String name) {
        return initParam != null && StandIn.<Boolean>get(initParam, name);
    }

    /** The one log line of a call: INFO, or ERROR when the call was refused. */
    static <T> T log(String call, boolean ok, T result) {
        if (logParam != null && StandIn.<Boolean>get(logParam, "enableLog")) {
            LogCallback cb = get(logParam, "logCallback");
            KRTC_LOG_LEVEL level = ok && !refused ? KRTC_LOG_LEVEL.KRTC_LOG_LEVEL_INFO : KRTC_LOG_LEVEL.KRTC_LOG_LEVEL_ERROR;
            if (cb != null) {
                cb.onLog(get(logParam, "logPath"), level.ordinal(), call + (level == KRTC_LOG_LEVEL.KRTC_LOG_LEVEL_INFO ? "" : " refused"));
            }
        }
        refused = false;
        return result;
    }

    /** Runs a call of an instance; an unknown handle returns -1, as does a refused call. */
    static int call(String call, long handle, ToIntFunction<Client> body) {
        Client c = clients.get(handle);
        int result = c == null ? -1 : body.applyAsInt(c);
        return log(call, result == 0, result);
    }

    /** Raises onError for a refusal that has a result callback. */
    static void refuse(Client c, SDK_ERROR_NO code, String message) {
        refused = true;
        c.cb.onError(code.ordinal(), message);
    }

    /** The other members of a room. */
    static List<Client> members(String room, Client except) {
        List<Client> list = new ArrayList<>();
        for (Client m : clients.values()) {
            if (room != null && room.equals(m.room) && m != except) {
                list.add(m);
            }
        }
        return list;
    }

    /** Level of a 16-bit little-endian PCM frame: RMS of its samples scaled to 0..127. */
    static byte level(byte[] pcm, int size) {
        int samples = Math.min(size, pcm.length) / 2;
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            int s = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        return (byte) Math.min(127, Math.round(rms * 127 / 32768));
    }

    /** An I420 frame with the given Y plane, U and V at 128. */
    static VideoFrameData i420(int width, int height, byte[] y) {
        int cw = (width + 1) / 2, chroma = cw * ((height + 1) / 2);
        byte[] u = new byte[chroma], v = new byte[chroma];
        Arrays.fill(u, (byte) 128);
        Arrays.fill(v, (byte) 128);
        return new VideoFrameData(width, height, width, cw, cw, y, u, v, 0);
    }
}
