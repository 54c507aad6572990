/*
 * Stand-in for the native engine (libkrtcsdk with libnative-lib), which is not in this
 * repository: a Robolectric shadow of KRtcEngineCtrl's native methods over the in-memory server
 * of StandIn. See README.md.
 */
package com.dallalix.sdk.stubs;

import android.content.Context;

import com.dallalix.sdk.bean.KRtcSdkInitParam;
import com.dallalix.sdk.bean.KRtcSdkLogParam;
import com.dallalix.sdk.mtapi.KRtcEngineCtrl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(KRtcEngineCtrl.class)
public class ShadowKRtcEngineCtrl {

    @Implementation
    protected static int init(Context context, KRtcSdkLogParam logParam, KRtcSdkInitParam initParam) {
        StandIn.logParam = logParam;
        StandIn.initParam = initParam;
        return StandIn.log("init", true, 0);
    }

    @Implementation
    protected static void release() {
        StandIn.log("release", true, null);
        StandIn.reset();
    }

    @Implementation
    protected static long createRtcInstance() {
        if (StandIn.initParam == null) {
            return StandIn.log("createRtcInstance", false, 0L);
        }
        long handle = StandIn.nextHandle++;
        StandIn.clients.put(handle, new StandIn.Client());
        return StandIn.log("createRtcInstance", true, handle);
    }

    @Implementation
    protected static int destroyRtcInstance(long rtcInstance) {
        return StandIn.call("destroyRtcInstance", rtcInstance, c -> {
            if (c.userId != null) {
                ShadowKRtcClientCtrl.logout(c);
            }
            StandIn.clients.remove(rtcInstance);
            if (c.cb != null) {
                c.cb.onRelease((int) rtcInstance);
            }
            return 0;
        });
    }

    @Implementation
    protected static void getDeviceManager() {
        StandIn.log("getDeviceManager", true, null);
    }

    @Implementation
    protected static String getVersion() {
        return StandIn.log("getVersion", true, "stand-in 1.0");
    }
}
