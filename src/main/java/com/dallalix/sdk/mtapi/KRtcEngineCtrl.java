/*
 * Declares the engine-wide natives: init takes the Android Context, createRtcInstance returns the
 * long handle that KRtcClientCtrl calls expect, and destroyRtcInstance takes that handle back.
 */
package com.dallalix.sdk.mtapi;

import android.content.Context;

import com.dallalix.sdk.bean.KRtcSdkInitParam;
import com.dallalix.sdk.bean.KRtcSdkLogParam;

public class KRtcEngineCtrl {


    public native static int init(Context context, KRtcSdkLogParam logParam, KRtcSdkInitParam initParam);


    public native static void release();

    public native static long createRtcInstance();

    public native static int destroyRtcInstance(long rtcInstance);

    /**
     * Returns void, so no device manager object comes back to Java.
     */
    public native static void getDeviceManager();

    public native static String getVersion();
}
